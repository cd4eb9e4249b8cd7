/*
 * Runs an add-credit-card form and the enrollment of that card. Bindable properties hold what the
 * user typed. Each TextWatcher built here trims, formats and checks one field, sets its error
 * text, and then recomputes isFormValid from five validity flags. Submitting starts a chain of
 * four steps: fetchFdToken gets a token and public key and encrypts the card fields, fetchNonce
 * turns them into a nonce, enrollNonce enrolls it, and updatePaymentProfile stores the returned
 * account id. Each step observes its repository's LiveData and starts the next step only on
 * success. Every outcome reaches the view as a CALLBACK value on one MutableLiveData, and
 * errorMessage is filled before ERROR is posted.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.Error
import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.UpdatePaymentProfileResponse
import com.android.safeway.andwallet.model.Updates
import com.android.safeway.andwallet.model.creditcard.FDTokenAndKeyResponse
import com.android.safeway.andwallet.model.creditcard.GetNonceRequest
import com.android.safeway.andwallet.model.creditcard.NonceAccount
import com.android.safeway.andwallet.model.creditcard.NonceBillingAddress
import com.android.safeway.andwallet.model.creditcard.NonceCredit
import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentRequest
import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentResponse
import com.android.safeway.andwallet.model.creditcard.NonceExpiryDate
import com.android.safeway.andwallet.model.creditcard.NonceReferenceToken
import com.android.safeway.andwallet.model.creditcard.NonceResponse
import com.android.safeway.andwallet.repository.CardRepository
import com.android.safeway.andwallet.repository.UpdatePaymentProfileRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.android.safeway.andwallet.util.creditcard.CardBinManager
import com.android.safeway.andwallet.util.creditcard.CardBrand
import com.android.safeway.andwallet.util.creditcard.CardUtils
import com.android.safeway.andwallet.util.creditcard.Cat2Result
import com.dornerel.core.component.data.DataWrapper

/**
 * The settings build both repositories and choose the starting brand icon, and the Application
 * supplies the string and drawable resources.
 */
class CardViewModel(settings: WalletSettings, application: Application) : BaseObservableViewModel(application) {
	/**
	 * These keys name the entries that encryptCardFields puts in its map and that
	 * buildNonceRequest reads back from the encrypted result.
	 */
	private val zipCodeKey = "ZIPCODE"
	private val yearKey = "YEAR"
	private val monthKey = "MONTH"
	private val panKey = "PAN"
	private val cvvKey = "CVV"
	private val paymentProfileRepository = UpdatePaymentProfileRepository(settings)
	private var cardRepository = CardRepository(settings)
	
	/**
	 * This is the only event channel to the view, and it starts at NONE. Assignments go through
	 * setValue, which hands each value to active observers at once, so HIDE_PROGRESS followed by
	 * ERROR delivers both events in order.
	 */
	private var callbackLiveData:MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)
	
	/**
	 * Like the other bindable setters, this one only notifies the binding when the value actually
	 * changes, so writing the same text again triggers no rebind.
	 */
	@get:Bindable
	var cvv = ""
		set(value) {
			if (field != value) {
				field = value
				notifyPropertyChanged(BR.cvv)
			}
		}
	@get:Bindable
	var expiryDate = ""
		set(value) {
			if (field != value) {
				field = value
				notifyPropertyChanged(BR.expiryDate)
			}
		}
	@get:Bindable
	var cardholderName = ""
		set(value) {
			if (field != value) {
				field = value
				notifyPropertyChanged(BR.cardholderName)
			}
		}
	@get:Bindable
	var cardBrandIcon: Drawable? = if (Utils.isOtfOrZtp(settings.appName)) {
		getApplication<Application>().getDrawable(R.drawable.ic_card_default)
	} else {
		CardUtils.getCardDrawable(getApplication(), "unknown")
	}
		set(value) {
			if (field != value) {
				field = value
				notifyPropertyChanged(BR.cardBrandIcon)
			}
		}
	@get:Bindable
	var cardNumber = ""
		set(value) {
			if (field != value) {
				field = value
				notifyPropertyChanged(BR.cardNumber)
			}
		}
	@get:Bindable
	var zipCode = ""
		set(value) {
			if (field != value) {
				field = value
				notifyPropertyChanged(BR.zipCode)
			}
		}
	@get:Bindable
	var cvvError = ""
		set(value) {
			if (field != value) {
				field = value
				notifyPropertyChanged(BR.cvvError)
			}
		}
	/**
	 * The view reads errorMessage after it receives CALLBACK.ERROR, so it must be set before ERROR
	 * is posted.
	 */
	var errorMessage = ""
	var lastError: Error? = null
	/**
	 * Only the text watchers set these five flags, and updateFormValidity combines them.
	 */
	var nameValid = false
	var cardNumberValid = false
	var cvvValid = false
	var expiryValid = false
	var zipValid = false
	/**
	 * enrollNonce clears this at its start and fills it from the enrollment response.
	 */
	private var fdAccountId: String? = null
	/**
	 * This value is passed to CardRepository.enrollNonce and reset to false when the enrollment
	 * response arrives.
	 */
	var enrollInProgress = false
	@get:Bindable
	var isFormValid = false
		set(value) {
			if (field != value) {
				field = value
				// Data binding names the property formValid because its getter is isFormValid.
				notifyPropertyChanged(BR.formValid)
			}
		}
	
	fun onAddCardClicked() {
		callbackLiveData.value = CALLBACK.ADD_CREDIT_CARD
	}
	
	/**
	 * The error category is matched without regard to case, so "Duplicate_Card" selects the
	 * duplicate-card text. For max_hr_limit the server's own message is used when there is one. A
	 * null lastError or an unknown category clears errorMessage and posts nothing.
	 */
	private fun handleError() {
		if (lastError?.category.equals("generic_error", true) ||
			lastError?.category.equals("payment_setup_error", true)
		) {
			errorMessage = getApplication<Application>().getString(R.string.wallet_service_problem_text)
			callbackLiveData.value = CALLBACK.ERROR
		} else if (lastError?.category.equals("incorrect_card_info", true)) {
			errorMessage = getApplication<Application>().getString(R.string.wallet_incorrect_card_info)
			callbackLiveData.value = CALLBACK.ERROR
		} else if (lastError?.category.equals("duplicate_card", true)) {
			errorMessage = getApplication<Application>().getString(R.string.wallet_duplicate_card_info)
			callbackLiveData.value = CALLBACK.ERROR
		} else if (lastError?.category.equals("client_blocked", true)) {
			errorMessage = getApplication<Application>().getString(R.string.wallet_unauthorized_transaction)
			callbackLiveData.value = CALLBACK.ERROR
		} else if (lastError?.category.equals("max_hr_limit", true)) {
			errorMessage =
				lastError?.message ?: getApplication<Application>().getString(R.string.wallet_service_problem_text)
			callbackLiveData.value = CALLBACK.ERROR
		} else {
			errorMessage = ""
		}
	}
	
	
	// TextWatcher
	
	fun cvvTextWatcher(): TextWatcher {
		// The CVV check trims the input and then needs at least three characters. Empty input
		// gives the required error and one or two characters give the invalid error, with no upper
		// limit or digit check here.
		return object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			}
			
			override fun onTextChanged(
				s: CharSequence,
				start: Int, before: Int, count: Int
			) {
			}
			
			override fun afterTextChanged(editable: Editable) {
				cvv = editable.toString().trim()
				
				if (cvv.isEmpty()) {
					/** enable error field if false **/
					cvvValid = false
					cvvError = getApplication<Application>().getString(R.string.wallet_err_cvv)
				} else if (cvv.length < 3) {
					/** enable error field if false **/
					cvvValid = false
					cvvError = getApplication<Application>().getString(R.string.wallet_err_invalid_cvv)
				} else {
					cvvValid = true
					cvvError = ""
				}
				
				updateFormValidity()
			}
		}
	}
	
	fun expiryTextWatcher(): TextWatcher {
		return object : TextWatcher {
			/**
			 * afterTextChanged compares against this length to tell typing apart from deleting.
			 */
			private var previousLength = 0 // remember length for deletion of expiry date
			
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
				previousLength = s.length
			}
			
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
			
			/**
			 * Typing "1" and then "12" gives len 2 against a previousLength of 1, so expiryDate
			 * becomes "12/". Deleting "12/3" down to "12/" gives len 3 against 4, which drops the
			 * slash and leaves "12". The Editable itself is not changed here; the view gets the
			 * new text through UPDATE_EXPIRY_DATE.
			 */
			override fun afterTextChanged(editable: Editable) {
				val len = editable.length
				val sb = StringBuilder()
				sb.append(editable.toString())
				
				// Add the slash after the month while typing, drop it again when deleting back past it
				if (len == 2 && previousLength < len) {
					sb.append("/")
					expiryDate = sb.toString()
					callbackLiveData.value = CALLBACK.UPDATE_EXPIRY_DATE
				} else if (len == 3 && previousLength > len) {
					sb.deleteCharAt(len - 1)
					expiryDate = sb.toString()
					callbackLiveData.value = CALLBACK.UPDATE_EXPIRY_DATE
				}
				// Input with no formatting change also lands in expiryDate here.
				expiryDate = sb.toString()
				
				// Only length is checked, so five characters is enough for "MM/YY" and the month
				// range is not tested. encryptCardFields depends on at least five characters being
				// present.
				if (expiryDate.isEmpty()) {
					/** enable error field if false **/
					expiryValid = false
					expiryError = getApplication<Application>().getString(R.string.wallet_err_expiry)
				} else if (expiryDate.length < 5) {
					/** enable error field if false **/
					expiryValid = false
					expiryError = getApplication<Application>().getString(R.string.wallet_err_invalid_expiry)
				} else {
					expiryValid = true
					expiryError = ""
				}
				
				// after check, revalidate form
				updateFormValidity()
			}
		}
	}
	
	@get:Bindable
	var expiryError = ""
		set(value) {
			if (field != value) {
				field = value
				notifyPropertyChanged(BR.expiryError)
			}
		}
	
	fun nameTextWatcher(): TextWatcher {
		return object : TextWatcher {
			/**
			 * The name is trimmed first. Blank input gives the required error and a single
			 * character gives the length error.
			 */
			override fun afterTextChanged(s: Editable) {
				cardholderName = s.toString().trim()
				
				if (cardholderName.isBlank()) {
					/** enable error field if name is false **/
					nameValid = false
					nameError = getApplication<Application>().getString(R.string.wallet_err_name_required)
				} else if (cardholderName.length < 2) {
					/** enable error field if name is less than two characters **/
					nameValid = false
					nameError = getApplication<Application>().getString(R.string.wallet_err_name_length)
				} else {
					/** disable error field if true **/
					nameError = ""
					nameValid = true
				}
				
				updateFormValidity()
			}
			
			override fun beforeTextChanged(
				s: CharSequence,
				start: Int, before: Int, count: Int
			) {
			}
			
			override fun onTextChanged(
				s: CharSequence,
				start: Int, before: Int, count: Int
			) {
			}
		}
	}
	
	@get:Bindable
	var nameError = ""
		set(value) {
			if (field != value) {
				field = value
				notifyPropertyChanged(BR.nameError)
			}
		}
	
	
	fun cardNumberTextWatcher(): TextWatcher {
		
		return object : TextWatcher {
			
			/**
			 * This is true when onTextChanged replaced existing characters, as happens on
			 * deletion.
			 */
			private var hasReplacement = false // used to check deletion
			
			/**
			 * The number and brand icon are refreshed on every change, before afterTextChanged
			 * formats the text.
			 */
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				cardNumber = s.toString().trim()
				hasReplacement = 0 != before
				
				cardBrandIcon = CardUtils.getCardDrawable(getApplication(), cardNumber)
			}
			
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			
			/**
			 * Typing a fifth character turns "12345" into "1234 5": the length is 5, 5 % 5 == 0,
			 * and a space goes in at index 4. Deleting "1234 5" down to "1234 " removes the space
			 * at index 4, leaving "1234". Groups therefore break at lengths 5, 10 and 15, and the
			 * view applies the formatted text through UPDATE_CARD_NUMBER.
			 */
			override fun afterTextChanged(s: Editable) {
				val formattedEditable = s.toString()
				val pos = formattedEditable.length
				
				if (pos > 0 && pos % 5 == 0) {
					val sb = StringBuilder()
					sb.append(formattedEditable)
					
					if (hasReplacement) {
						/* Remove the last character if the formatted String
											   length is a multiple of 5 */
						sb.deleteCharAt(pos - 1)
					}
					else {
						/* Add a space character after 4 char strings */
						sb.insert(pos - 1, " ")
					}
					cardNumber = sb.toString()
					callbackLiveData.value = CALLBACK.UPDATE_CARD_NUMBER
				}
				
				// The length check counts the inserted spaces, so "1234 5678 9012 3", which is 16
				// characters, passes as valid.
				if (cardNumber.isBlank()) {
					/** enable error field if false **/
					cardNumberValid = false
					cardNumberError = getApplication<Application>().getString(R.string.wallet_err_card_number)
					// The app name is taken from WalletAnalyticsHelper.settings, and it is empty
					// when those settings are null.
					if(Utils.isOtfOrZtp(WalletAnalyticsHelper.settings?.appName.orEmpty())) {
						cardBrandIcon = getApplication<Application>().getDrawable(R.drawable.ic_card_default)
					}
				} else if (cardNumber.length < 16) {
					/** enable error field if false **/
					cardNumberValid = false
					cardNumberError = getApplication<Application>().getString(R.string.wallet_err_card_number_length)
				} else {
					cardNumberError = ""
					cardNumberValid = true
					cardBrandIcon = CardUtils.getCardDrawable(getApplication(), cardNumber)
				}
				
				updateFormValidity()
			}
		}
	}
	
	@get:Bindable
	var cardNumberError = ""
		set(value) {
			if (field != value) {
				field = value
				notifyPropertyChanged(BR.cardNumberError)
			}
		}
	
	
	fun zipTextWatcher(): TextWatcher {
		return object : TextWatcher {
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
			
			override fun beforeTextChanged(
				s: CharSequence,
				start: Int, before: Int, count: Int
			) {}
			
			/**
			 * The zip code is trimmed first. Blank input gives the missing error and fewer than
			 * five characters gives the length error.
			 */
			override fun afterTextChanged(s: Editable) {
				zipCode = s.toString().trim()
				
				if (zipCode.isBlank()) {
					/** enable error field if zip is missing **/
					zipValid = false
					zipError = getApplication<Application>().getString(R.string.wallet_err_zipcode)
				} else if (zipCode.length < 5) {
					/** enable error field if zip is less than five characters **/
					zipValid = false
					zipError = getApplication<Application>().getString(R.string.wallet_err_zipcode_length)
				} else {
					/** disable error field if true **/
					zipError = ""
					zipValid = true
				}
				
				updateFormValidity()
			}
		}
	}
	
	@get:Bindable
	var zipError = ""
		set(value) {
			if (field != value) {
				field = value
				notifyPropertyChanged(BR.zipError)
			}
		}
	
	/**
	 * Every watcher calls this as its last step, and the isFormValid setter only notifies the
	 * binding when the combined result changes.
	 */
	private fun updateFormValidity() {
		isFormValid = nameValid && cardNumberValid && expiryValid && cvvValid && zipValid
	}
	
	/**
	 * PAN, CVV, month and year come from the encrypted map and are null when the map or the key is
	 * missing. The brand, cardholder name and zip code go in as plain values, and the address
	 * fields and token type are fixed constants.
	 */
	private fun buildNonceRequest(cardData: Map<String, String>?, cardBrand: CardBrand, fdCustomerId: String): GetNonceRequest {
		val requestAddress =
			NonceBillingAddress("US", "null", "null", zipCode, true, "", "", "home")
		val expiryDate = NonceExpiryDate(
			cardData?.get(monthKey),
			cardData?.get(yearKey)
		)
		val creditData = NonceCredit(
			requestAddress,
			cardData?.get(panKey),
			cardBrand.name,
			expiryDate,
			cardholderName,
			cardData?.get(cvvKey)
		)
		val accountData = NonceAccount(creditData, "CREDIT")
		val referenceToken = NonceReferenceToken("CLAIM_CHECK_NONCE")
		return GetNonceRequest(accountData, fdCustomerId, referenceToken)
	}
	
	/**
	 * This is step one of enrollment. When a successful response carries errors, the first error
	 * goes through handleError. When a successful response has null data, nothing further is
	 * posted.
	 */
	fun fetchFdToken() {
		callbackLiveData.value = CALLBACK.SHOW_PROGRESS
		cardRepository.fetchFDTokenAndKey().observeForever { response ->
			if (response.status == DataWrapper.STATUS.SUCCESS) {
				val fdToken = response.data as FDTokenAndKeyResponse?
				fdToken?.let {
					if (fdToken.errors != null && fdToken.errors.isNotEmpty()) {
						WalletAnalyticsHelper.audit("CardDetailsViewModel",
							"STEP 1 : fetch FD token and public key - API call success and returned error",
							true)
						
						callbackLiveData.value = CALLBACK.HIDE_PROGRESS
						lastError = fdToken.errors[0]
						handleError()
					} else { // api success without errors
						// This is null when the public key or the algorithm is missing, which
						// leads to the encryption failure branch.
						val cat2Result = fdToken.data?.publicKey?.let { key ->
							fdToken.data?.algorithm?.let { algo ->
								encryptCardFields(key, algo)
							}
						}
						if (cat2Result?.first == Cat2Result.SUCCESS) {
							WalletAnalyticsHelper.audit("CardDetailsViewModel", "data encryption success", true)
							val cardData: Map<String, String>? = cat2Result.second
							val nonceRequest = buildNonceRequest(
								cardData,
								CardBinManager().findBrand(cardNumber.replace(" ", "")),
								fdToken.data?.fdCustomerId.orEmpty()
							)
							fetchNonce(nonceRequest, fdToken.data?.tokenId.orEmpty())
						} else {
							WalletAnalyticsHelper.audit(
								"CardDetailsViewModel",
								"STEP 2 : encrypt  the fields - FAILED",
								true
							)
							errorMessage = getApplication<Application>().getString(R.string.wallet_service_problem_text)
							callbackLiveData.value = CALLBACK.HIDE_PROGRESS
							callbackLiveData.value = CALLBACK.ERROR
						}
					}
				}
			} else {
				errorMessage = getApplication<Application>().getString(R.string.wallet_service_problem_text)
				callbackLiveData.value = CALLBACK.HIDE_PROGRESS
				callbackLiveData.value = CALLBACK.ERROR
				WalletAnalyticsHelper.audit("CardDetailsViewModel",
					"STEP 1 : fetch FD token and public key - FAILED",
					true
				)
			}
		}
	}
	
	/**
	 * The method expects expiryDate in the "MM/YY" form, so "08/27" gives a month of "08" and a
	 * year of "27". Spaces are removed from the PAN before encryption.
	 */
	private fun encryptCardFields(publicKey: String, algorithm: String): Pair<Cat2Result, Map<String, String>> {
		
		val fieldsToEncrypt = HashMap<String, String>()
		fieldsToEncrypt[panKey] = cardNumber.replace(" ", "")
		fieldsToEncrypt[cvvKey] = cvv
		fieldsToEncrypt[monthKey] = expiryDate.substring(0, 2)
		fieldsToEncrypt[yearKey] = expiryDate.substring(3, 5)
		fieldsToEncrypt[zipCodeKey] = zipCode
		return CardUtils.encryptFields(publicKey, algorithm, fieldsToEncrypt)
	}
	
	/**
	 * This is step three. Enrollment starts only when the token, its tokenId and the request's
	 * fdCustomerId are all present. A null token hides the progress indicator; the response
	 * message is then wrapped in an Error for handleError, or the generic text is shown if there
	 * is no message.
	 */
	private fun fetchNonce(nonceRequest: GetNonceRequest, fdTokenId: String) {
		cardRepository.fetchNonce(nonceRequest, fdTokenId).observeForever{ response->
			if (response.status == DataWrapper.STATUS.SUCCESS) {
				val data = (response.data as NonceResponse?)?.token?.let {
					(response.data as NonceResponse?)?.token?.tokenId?.let {
						nonceRequest.fdCustomerId?.let { it1 ->
							NonceEnrollmentRequest(fdTokenId, it1, it)
						}
					}
				}
				data?.let {
					enrollNonce(data)
				}
				if ((response.data as NonceResponse?)?.token == null) {
					WalletAnalyticsHelper.audit(
						"CardDetailsViewModel",
						"STEP 3 : fetch nonce - API call success and returned error",
						true
					)
					callbackLiveData.value = CALLBACK.HIDE_PROGRESS
					(response.data as NonceResponse?)?.message?.let {
						if (response.data as NonceResponse? != null) {
							lastError = (response.data as NonceResponse).message?.let {
								Error(it, null, null, null, null)
							}
							handleError()
						}
					} ?: run {
						errorMessage = getApplication<Application>().getString(R.string.wallet_service_problem_text)
						callbackLiveData.value = CALLBACK.ERROR
					}
				}
			} else {  // API RESPONSE RETURNED FAILURE
				WalletAnalyticsHelper.audit("CardDetailsViewModel", "STEP 3 : fetch nonce - FAILED", true)
				errorMessage = getApplication<Application>().getString(R.string.wallet_service_problem_text)
				callbackLiveData.value = CALLBACK.HIDE_PROGRESS
				callbackLiveData.value = CALLBACK.ERROR
			}
		}
	}
	
	/**
	 * This is step four. Any response first hides progress. On success with data, fdAccountId is
	 * saved and the payment profile is updated with the settings guid. Without data, the first
	 * listed error goes to handleError, a null error list gives the generic text, and an empty
	 * list posts nothing.
	 */
	private fun enrollNonce(enrollRequest: NonceEnrollmentRequest) {
		fdAccountId = null
		cardRepository.enrollNonce(enrollRequest, enrollInProgress)
			.observeForever { response ->
				callbackLiveData.value = CALLBACK.HIDE_PROGRESS
				enrollInProgress = false
				if (response.status == DataWrapper.STATUS.SUCCESS) {
					(response.data as NonceEnrollmentResponse?)?.data?.let {
						// api success and data present
						fdAccountId = it.fdAccountId
						updatePaymentProfile(
							UpdatePaymentProfileRequest(
								WalletAnalyticsHelper.settings?.guid,
								Updates(fdAccountId)
							)
						)
					} ?: run {
						WalletAnalyticsHelper.audit("CardDetailsViewModel", "STEP 4 : enroll nonce - API call success and returned error",true)
						lastError = null
						(response.data as NonceEnrollmentResponse?)?.errors?.let {
							if (it.isNotEmpty()) {
								lastError = it[0]
								handleError()
							}
						} ?: run {
							errorMessage = getApplication<Application>().getString(R.string.wallet_service_problem_text)
							callbackLiveData.value = CALLBACK.ERROR
						}
					}
					
				} else { // API RESPONSE RETURNED FAILURE
					WalletAnalyticsHelper.audit("CardDetailsViewModel", "STEP 4 : enroll nonce - FAILED",true)
					errorMessage = getApplication<Application>().getString(R.string.wallet_service_problem_text)
					callbackLiveData.value = CALLBACK.ERROR
				}
			}
	}
	
	/**
	 * Once any response arrives, HIDE_PROGRESS and then SUCCESS are posted whatever the status. A
	 * profile update failure is only audited and logged.
	 */
	private fun updatePaymentProfile(profileRequest: UpdatePaymentProfileRequest) {
		callbackLiveData.value = CALLBACK.SHOW_PROGRESS
		paymentProfileRepository.fetchUpdatePaymentProfile(profileRequest).observeForever { response->
			callbackLiveData.value = CALLBACK.HIDE_PROGRESS
			callbackLiveData.value = CALLBACK.SUCCESS
			if (response.status == DataWrapper.STATUS.SUCCESS) {
				if ((response.data as UpdatePaymentProfileResponse?) != null) {
					if ((response.data as UpdatePaymentProfileResponse).ack == null) {
						WalletAnalyticsHelper.audit("CardDetailsViewModel", "Update default payment option failed",true)
						WalletLogger.print(response.message)
					}
				}
			} else {
				WalletAnalyticsHelper.audit("CardDetailsViewModel", "Update default payment option failed",true)
				WalletLogger.println(response.message)
			}
		}
	}
	
	/**
	 * The same MutableLiveData instance is returned, so whoever observes it can also post values
	 * to it.
	 */
	fun getCallbackLiveData(): MutableLiveData<CALLBACK> {
		return callbackLiveData
	}
	
	/**
	 * The factory returns a CardViewModel whatever class is requested. Its cast is unchecked, so
	 * it only fits requests for CardViewModel.
	 */
	class Factory(private val settings : WalletSettings, private val application: Application) : ViewModelProvider.NewInstanceFactory() {
		
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return CardViewModel(settings, application) as T
		}
	}
	
	/**
	 * These are the event values the view reacts to through getCallbackLiveData.
	 */
	enum class CALLBACK {NONE, ADD_CREDIT_CARD, HIDE_KEYBOARD, SHOW_PROGRESS, HIDE_PROGRESS, SUCCESS,UPDATE_EXPIRY_DATE,UPDATE_CARD_NUMBER, ERROR }
}
