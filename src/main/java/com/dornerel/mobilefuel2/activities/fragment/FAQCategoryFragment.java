/*
 * Shows the list of FAQ categories and hands the questions and answers of a tapped category to the
 * host. On attach, the host activity's FuelMapComponent fills the injected fields, and onCreate
 * opens the "MyPrefsFile" preferences. Each onResume reads the JSON stored under "FAQ", turns it
 * into FaqModel objects with Gson and fills the ListView with the distinct categories. A row tap
 * gathers every question/answer pair of that category and sends it through the injected status
 * observer. The action bar is hidden from onResume until onStop.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornerel.mobilefuel2.activities.adapters.FAQCategoryAdapter;
import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.FaqModel;
import com.dornerel.mobilefuel2.activities.model.QuestionsAnswer;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link FAQCategoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FAQCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private FuelMapComponent component;
    private View rootView;
    private ImageView backButton;
    /**
     * Replaced with the stored list in onResume together with the adapter, so onItemClick filters
     * the same list the rows were built from.
     */
    private ArrayList<FaqModel> faqModels = new ArrayList<>();
    private LayoutInflater inflater;
    private FAQCategoryAdapter adapter;
    private FaqModel selectedModel;
    private SharedPreferences preferences;
    private Gson gson;

    @Inject
    Activity activity;
    @Inject
    FuelApiService apiService;

    @Inject
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    @Inject
    RegisterClickViewModel viewModel;

    /**
     * Keeps categories in first-seen order, with duplicates found by exact equals through
     * contains. For example, categories A, B, A, C give [A, B, C]. Null or empty input gives an
     * empty list.
     */
    private ArrayList<String> extractCategories(ArrayList<FaqModel> faqModels) {

        ArrayList<String> categories = new ArrayList<>();
        if (faqModels != null && !faqModels.isEmpty()) {
            for (FaqModel faqModel : faqModels) {
                if (!categories.contains(faqModel.getCategory())) categories.add(faqModel.getCategory());
            }
        }

        return categories;


    }

    private ListView listView;

    public static FAQCategoryFragment newInstance() {
        FAQCategoryFragment fragment = new FAQCategoryFragment();
        return fragment;
    }

    public FAQCategoryFragment() {
        // Required empty public constructor
    }

    private void injectComponent() {
        if (getActivity() != null) {
            // Unchecked cast: the host must implement HasComponent<FuelMapComponent> or this
            // throws ClassCastException. With no activity, nothing is injected and every @Inject
            // field stays null.
            component = ((HasComponent<FuelMapComponent>) getActivity()).getComponent();
            component.injectFAQCategoryFragment(this);
            // Must follow the fragment injection above, because viewModel is null until that call
            // sets it.
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideKeyboard();

        // getActivity() is non-null here because onCreate runs after onAttach; onResume reads the
        // "FAQ" key from this same preference file.
        preferences = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated with no parent, so the layout root's params are not resolved against the
        // container.
        rootView = inflater.inflate(R.layout.faq_category_fragment, null);
        // Created here so it exists before onResume, which runs after onCreateView and uses it to
        // parse the stored list.
        gson = new Gson();
        listView = (ListView) rootView.findViewById(R.id.faq_category_list);
        listView.setOnItemClickListener(this);
        backButton = rootView.findViewById(R.id.back_key1);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen by popping the fragment back stack directly, without going
                // through onBackPressed.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        hideKeyboard();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is a category: its questions and answers go to the host as a QuestionsAnswer.
        QuestionsAnswer questionsAnswer = new QuestionsAnswer();
        // getItem gives the category string; the list has rows only after onResume has set
        // adapter.
        questionsAnswer.setCategory(adapter.getItem(position));
        List<Pair<String, String>> qa = new ArrayList<>();
        for (FaqModel faqModel : faqModels) {
            // Matching ignores case, unlike extractCategories. Tapping "Payment" therefore also
            // collects items filed under a separate "payment" row.
            if (faqModel.getCategory().equalsIgnoreCase(questionsAnswer.getCategory())) qa.add(new Pair<>(faqModel.getQuestion(), faqModel.getAnswer()));
        }
        questionsAnswer.setQa(qa);
        if (statusObserver != null) {
            // Code 49, the tag and the QuestionsAnswer payload go to whoever subscribes to the
            // observer. With no injected observer, the tap does nothing.
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(49, "LAUCH_FAQ_BY_CATEGORY", questionsAnswer));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs on every return to the screen; the host must be an AppCompatActivity with a support
     * action bar for the hide call to succeed.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity)

                getActivity()).

                getSupportActionBar().

                hide();

        // If the key is missing or holds an empty string, the list keeps whatever adapter it
        // already had.
        String faqs = preferences.getString("FAQ", null);
        if (faqs != null && !TextUtils.isEmpty(faqs)) {
            // The anonymous TypeToken subclass keeps the generic ArrayList<FaqModel> type, so Gson
            // builds FaqModel elements instead of maps.
            Type listType = new TypeToken<ArrayList<FaqModel>>() {
            }.getType();
            // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
            ArrayList<FaqModel> storedFaqs = gson.fromJson(faqs, listType);


            // An empty stored array leaves the current list and adapter unchanged.
            if (storedFaqs != null && !storedFaqs.isEmpty()) {
                ArrayList<String> uniqueCategories = extractCategories(storedFaqs);

                faqModels = storedFaqs;
                adapter = new FAQCategoryAdapter(getActivity(), uniqueCategories, storedFaqs);
                listView.setAdapter(adapter);
            }
        }


    }

    /**
     * Shows the action bar again, undoing the hide done in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity)

                getActivity()).

                getSupportActionBar().

                show();
    }

}
