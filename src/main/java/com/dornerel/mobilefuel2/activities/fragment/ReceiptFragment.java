/*
 * Shows the receipt for one fuel transaction whose id arrives as a fragment argument. onCreate
 * injects dependencies from the host's FuelPumpComponent, shows a progress indicator and asks the
 * view model to fetch the receipt, or shows a no-network dialog instead. The result comes back as
 * a status on the injected observable, which the fragment listens to between onResume and onPause.
 * A code 68 status carries the Receipt, which becomes purchase and approval rows inside an
 * expandable section toggled by both the header and the expand icon.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dornerel.android.network.utils.NetworkUtils;
import com.dornerel.mobilefuel2.activities.components.FuelPumpComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.PaymentType;
import com.dornerel.mobilefuel2.activities.model.Receipt;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.util.ExpandableLayout;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.dornerel.mobilefuel2.activities.util.ViewDialog;
import com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.databinding.ExpandableChildBinding;
import com.dornerel.mobilefuel2.databinding.PaymentMethodBinding;
import com.dornerel.mobilefuel2.databinding.ReceiptFragmentBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReceiptFragment extends BaseFragment {

    PumpActivationViewModel pumpActivationViewModel;
    private FuelPumpComponent pumpComponent;
    private ReceiptFragmentBinding binding;
    private Disposable subscription;
    private String transactionId;
    private String launchReceiptFlag;
    private Receipt receipt;
    private ViewDialog viewDialog;
    private SharedPreferences preferences;
    private LinearLayout detailsLayout;


    private View barlineView = null;
    private LayoutInflater inflater = null;
    private View rootView = null;
    private Context context = null;
    /**
     * This is the number of purchase rows the payment loop reads. buildPurchaseItems makes four,
     * so a larger value makes purchaseItems.get throw inside setupExpandableViews.
     */
    private final int paymentColumns = 4;
    private List<PaymentType> purchaseItems = new ArrayList<>();
    private List<PaymentType> approvalItems = new ArrayList<>();
    /**
     * Set from the receipt's card type while the approval column is built. The toggle listeners
     * read it to decide whether the rewards line shows when the details expand.
     */
    private boolean upay = false;

    Activity activity;

    Observable<RxInteractionModule.RxInteractionStatus> statusObservable;

    /**
     * Both values are stored as string arguments and read back in onCreate, where the transaction
     * id is passed to fetchReceipt.
     */
    public static ReceiptFragment newInstance(String launch_receipt_flag, String transaction_id) {
        ReceiptFragment fragment = new ReceiptFragment();
        Bundle args = new Bundle();
        args.putString("launch_receipt_flag", launch_receipt_flag);
        args.putString("transaction_id", transaction_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Injection has to run first because the rest of onCreate reads pumpActivationViewModel and
     * activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectComponent();
        pumpComponent.injectReceiptFragment(this);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            launchReceiptFlag = getArguments().getString("launch_receipt_flag");
            transactionId = getArguments().getString("transaction_id");
            new StringBuilder().append("Alex pumpingfragment :: receipt_flag ")
                    .append(launchReceiptFlag)
                    .append("transaction_id ")
                    .append(transactionId);

        }

        // This runs even when there are no arguments, passing null on to the view model.
        pumpActivationViewModel.initFromBundle(getArguments());

        try {
            // This needs the injected activity; if injection did not run, it throws and falls into
            // the catch below.
            if (preferences == null) {
                preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            }
            // The progress indicator shown here is hidden in handleStatus when the receipt status
            // arrives.
            Utils.showProgress(getActivity(), true);
            viewDialog = new ViewDialog();
            // Without a network only the dialog appears, and fetchReceipt is not called.
            if (!NetworkUtils.isNetworkAvailable(GlobalSettings.obtainInstance().getCurrentContext())) {
                viewDialog.showDialog(getActivity(), getActivity().getResources().getString(R.string.auth_network_problem),
                        getActivity().getResources().getString(R.string.auth_no_internet_connection), null);
            } else {
                pumpActivationViewModel.fetchReceipt(transactionId);
            }

            AdobeAnalytics.getInstance(getActivity()).trackState("appand:myaccount:receipt_detail");
            AppDynamics.getInstance().startTimer("appand:myaccount:receipt_detail");


        } catch (Exception e) {
            // The report uses a new exception that carries only the screen tag, so the caught
            // exception's type and message are not included.
            Exception error = new Exception("appand:myaccount:receipt_detail");
            AdobeAnalytics.getInstance(getActivity()).trackError(error.toString());
            AppDynamics.getInstance().reportError(error.fillInStackTrace(), 1);

        }

    }

    /**
     * The host must implement HasComponent and return a FuelPumpComponent. The fragment is
     * injected first so that pumpActivationViewModel is set before it is handed to the component.
     * With no activity attached, pumpComponent stays null.
     */
    private void injectComponent() {
        if (getActivity() != null) {
            pumpComponent = (FuelPumpComponent) ((HasComponent) getActivity()).getComponent();

            pumpComponent.injectReceiptFragment(this);
            pumpComponent.injectPumpActivationViewModel(pumpActivationViewModel);

        }
    }

    /**
     * Builds four rows in fixed order: volume, price per gallon, discount per gallon (0.00 when
     * the receipt has no rewards amount) and revised price. With a null receipt the list is left
     * as it is.
     */
    private void buildPurchaseItems() {
        if (receipt != null) {
            receipt.toString();
            // Adding at an index inserts rather than replaces, so a second call pushes the earlier
            // rows back: after two calls the list holds eight entries, with the newest four at
            // indices 0 to 3.
            purchaseItems.add(0, new PaymentType("Volume", receipt.getFuelVolume() + " gal."));
            purchaseItems.add(1, new PaymentType(getString(R.string.price_per_gal), "$" + receipt.getOriginalUnitPrice()));
            if (receipt.getAppliedRewardsAmount() != null)
                purchaseItems.add(2, new PaymentType(getString(R.string.discount_per_gal), "$" + receipt.getAppliedRewardsAmount()));
            else
                purchaseItems.add(2, new PaymentType(getString(R.string.discount_per_gal), "$" + "0.00"));

            purchaseItems.add(3, new PaymentType(getString(R.string.revised_price), "$" + receipt.getUnitPrice()));
        }
    }

    /**
     * Builds four rows: approval number, transaction, sequence number, and pump number joined with
     * the fuel grade, so pump 3 with grade Regular shows as 3 - Regular. Rows are inserted at
     * fixed indices, as in buildPurchaseItems.
     */
    private void buildApprovalItems() {
        if (receipt != null) {

            new StringBuilder().append("Alex receipt response :: approval number  ")
                    .append(receipt.getApprovalNumber())
                    .append("transaction :: ")
                    .append(receipt.getTransactionCat())
                    .append("sequence-number :: ")
                    .append(receipt.getSequenceNumber())
                    .append("pump number :: ")
                    .append(receipt.getPumpNumber());

            approvalItems.add(0, new PaymentType(getString(R.string.approval_number), receipt.getApprovalNumber()));
            approvalItems.add(1, new PaymentType(getString(R.string.transaction), receipt.getTransactionCat()));
            approvalItems.add(2, new PaymentType("Sequence Number", receipt.getSequenceNumber()));
            approvalItems.add(3, new PaymentType(getString(R.string.pump_number), receipt.getPumpNumber() + " - " + receipt.getFuelGrade()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.receipt_fragment, container, false);
        binding.setViewModel(pumpActivationViewModel);
        // These are kept in fields because setupExpandableViews also runs later from showReceipt
        // and builds views from them.
        this.inflater = inflater;
        this.context = getActivity();
        this.rootView = binding.getRoot();
        this.barlineView = rootView.findViewById(R.id.barline_5);
        detailsLayout = rootView.findViewById(R.id.lyt_details);

        // On the first view creation receipt is still null, because only showReceipt sets it and
        // the subscription starts in onResume. Both lists stay empty, so the payment loop's first
        // get throws, and setupExpandableViews ends in its catch after the click listeners are in
        // place.
        buildPurchaseItems();
        buildApprovalItems();
        setupExpandableViews();

        return binding.getRoot();
    }

    /**
     * Wires the expand and collapse controls, then adds one column of purchase cards and one
     * column of approval rows. Each call appends new columns to the containers, so a later call
     * adds to what earlier calls left.
     */
    private void setupExpandableViews() {
        try {
            final ExpandableLayout expandableLayout = (ExpandableLayout) rootView.findViewById(R.id.expandable_container);
            expandableLayout.setSwitcher(rootView.findViewById(R.id.expand_icon));
            expandableLayout.setExpandInterpolator(new BounceInterpolator());
            expandableLayout.setCollapseInterpolator(new AccelerateDecelerateInterpolator());
            // Expansion animates for 800 ms with a bouncing curve and collapse for 400 ms with
            // ease-in-out.
            expandableLayout.setExpandDuration(800);
            expandableLayout.setCollapseDuration(400);

            expandableLayout.setOnStateChangedListener(new ExpandableLayout.OnStateChangedListener() {
                @Override
                public void onPreExpand() {
                }

                @Override
                public void onExpanded() {
                }

                @Override
                public void onPreCollapse() {
                }

                @Override
                public void onCollapsed() {
                }
            });

            rootView.findViewById(R.id.expand_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The current visibility of the details decides this branch. Collapsing always
                    // hides the rewards line, and expanding shows it only for a upay card.
                    if (detailsLayout.getVisibility() == View.VISIBLE) {
                        detailsLayout.setVisibility(View.GONE);
                        barlineView.setVisibility(View.GONE);
                        pumpActivationViewModel.rewardsVisibility.set(View.GONE);
                    } else {
                        detailsLayout.setVisibility(View.VISIBLE);
                        barlineView.setVisibility(View.VISIBLE);

                        pumpActivationViewModel.rewardsVisibility.set(upay ? View.VISIBLE : View.GONE);
                    }

                    expandableLayout.toggle();
                    // This overrides the bar-line visibility just set. The final state follows the
                    // expandable layout: VISIBLE when expanded, INVISIBLE (still taking space)
                    // when collapsed.
                    if (expandableLayout.isExpanded()) {
                        barlineView.setVisibility(View.VISIBLE);
                    } else {
                        barlineView.setVisibility(View.INVISIBLE);
                    }

                }
            });

            // This is the same toggle as the expand icon, so the purchase header acts as a second
            // switch, and a change to one listener belongs in both.
            rootView.findViewById(R.id.purchase_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (detailsLayout.getVisibility() == View.VISIBLE) {
                        detailsLayout.setVisibility(View.GONE);
                        barlineView.setVisibility(View.GONE);
                        pumpActivationViewModel.rewardsVisibility.set(View.GONE);

                    } else {
                        detailsLayout.setVisibility(View.VISIBLE);
                        barlineView.setVisibility(View.VISIBLE);

                        pumpActivationViewModel.rewardsVisibility.set(upay ? View.VISIBLE : View.GONE);
                    }

                    expandableLayout.toggle();
                    if (expandableLayout.isExpanded()) {
                        barlineView.setVisibility(View.VISIBLE);
                    } else {
                        barlineView.setVisibility(View.INVISIBLE);
                    }

                }
            });


            // With cardsPerRow equal to paymentColumns, one pass fills a single column with four
            // cards. i runs from 0 to 3, ++i reaches 4, and 4 % 4 is 0, so the do-while ends; i--
            // gives 3 and the for loop's i++ makes 4, which ends the outer loop.
            final int cardsPerRow = 4;

            LinearLayout groupV = rootView.findViewById(R.id.payment_container_parent);
            for (int i = 0; i < paymentColumns; i++) {
                final LinearLayout cardH = new LinearLayout(context);
                cardH.setOrientation(LinearLayout.VERTICAL);
                // Keep adding cards to this column until a full row has been filled
                do {
                    PaymentMethodBinding paymentMethodBinding = DataBindingUtil.inflate(inflater, R.layout.payment_method, null, false);
                    if (i < paymentColumns) {
                        final PaymentItemViewModel viewModel = new PaymentItemViewModel(purchaseItems.get(i));
                        paymentMethodBinding.setItem(viewModel);
                        pumpComponent.injectPaymentItemViewModel(viewModel);
                    }
                    LinearLayout.LayoutParams cardV_Params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    cardH.addView(paymentMethodBinding.getRoot(), cardV_Params);
                } while (++i < paymentColumns || i % cardsPerRow != 0);
                i--;
                LinearLayout.LayoutParams cardH_Params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cardH_Params.setMargins(10, 70, 10, 24);

                groupV.addView(cardH, cardH_Params);
            }

            // Four approval rows also give one column: the do-while adds rows 0 to 3 and stops at
            // 4 because 4 % 4 is 0. An empty list skips this loop entirely, so the card-type check
            // below does not run.
            for (int i = 0; i < approvalItems.size(); i++) {
                LinearLayout cardH = new LinearLayout(context);
                cardH.setOrientation(LinearLayout.VERTICAL);
                // Each row gets weight 1 out of a sum of 4, one share for each of the four rows
                // built.
                cardH.setWeightSum(4);
                // Add all approval rows to a single column
                do {
                    ExpandableChildBinding childBinding = DataBindingUtil.inflate(inflater, R.layout.expandable_child, null, false);
                    if (i < paymentColumns) {
                        PaymentItemViewModel viewModel = new PaymentItemViewModel(approvalItems.get(i));
                        childBinding.setViewModel(viewModel);
                        pumpComponent.injectPaymentItemViewModel(viewModel);
                    }
                    LinearLayout.LayoutParams cardV_Params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    cardH.addView(childBinding.getRoot(), cardV_Params);

                    i++;
                } while (i < approvalItems.size() || i % approvalItems.size() != 0);
                i--;
                LinearLayout.LayoutParams cardH_Params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                detailsLayout.addView(cardH);

                // Runs once per column after its rows are added. For a upay card, the view model's
                // card label and receipt text take the receipt's upay values; a null card type
                // throws here and the catch ends setup.
                if(receipt.getCardType().equalsIgnoreCase("upay")){
                    upay = true;
                    pumpActivationViewModel.cardLabel.set(receipt.getUpayText());
                    pumpActivationViewModel.receiptText.set(receipt.getUpayPhone());
                } else{
                    upay = false;
                }

                // The details start hidden, so the first tap on the icon or the header shows them.
                detailsLayout.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            new StringBuilder().append("Exception")
                    .append(e);
        }
    }


    /**
     * Acts as the filter for subscribeToStatus, so the handler is called only for statuses with
     * code 68.
     */
    private static boolean isReceiptStatus(RxInteractionModule.RxInteractionStatus status) {
        return status.code == 68;
    }

    /**
     * Hides the progress indicator from onCreate before drawing the receipt. finish() closes the
     * whole host activity, not only this fragment.
     */
    private void handleStatus(RxInteractionModule.RxInteractionStatus status) {
        switch (status.code) {
            // receipt details received
            case 68:
                Utils.hideProgress();
                showReceipt(status);
                break;
            // leave the receipt screen
            case 50:
            case 42:
                getActivity().finish();
                break;
        }
    }

    /**
     * Clearing the reference after dispose lets onPause and onResume call this any number of
     * times.
     */
    private void disposeSubscription() {
        if (null != subscription) {
            subscription.dispose();
            subscription = null;
        }

    }

    /**
     * The handling happens in doOnNext, and the returned Disposable is what disposeSubscription
     * later releases.
     */
    private void subscribeToStatus() {
        subscription = statusObservable
                .filter(status -> isReceiptStatus(status))
                .doOnNext(status -> handleStatus(status))
                .subscribe();
    }

    /**
     * The cast runs before the code check, so status data that is not a Receipt throws here
     * whatever the code.
     */
    public void showReceipt(RxInteractionModule.RxInteractionStatus status) {
        int code = status.code;
        this.receipt = (Receipt) status.data;

        if (code == 68) {
            buildPurchaseItems();
            buildApprovalItems();
            setupExpandableViews();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops status handling while paused, before the view model's own pause step.
        disposeSubscription();
        pumpActivationViewModel.onPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
        // Disposing first keeps only one live subscription, even if onResume runs twice with no
        // pause in between.
        disposeSubscription();
        subscribeToStatus();


    }
}
