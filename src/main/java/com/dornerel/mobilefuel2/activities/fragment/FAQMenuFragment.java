/*
 * Shows the question/answer pairs of one FAQ category in an expandable list. newInstance stores a
 * QuestionsAnswer in the arguments, onCreate reads it back, and onCreateView gives its pairs to
 * FaqExpandableListAdapter. Dependencies come from the host's FuelMapComponent on attach. Back
 * presses are reported to the host as status 70 rather than handled here. The view model is reset
 * on pause and notified on resume, and the action bar stays hidden from onResume until onStop.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.adapters.FaqExpandableListAdapter;
import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.FaqModel;
import com.dornerel.mobilefuel2.activities.model.QuestionsAnswer;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FAQMenuFragment extends BaseFragment {

    private FuelMapComponent component;
    private View rootView;
    private Context context;
    private ImageView backButton;
    /**
     * Null until onCreate finds arguments; onCreateView dereferences it, so the fragment must be
     * built through newInstance.
     */
    QuestionsAnswer answer;
    ExpandableListView expandableListView;
    List<FaqModel> faqModels = new ArrayList<>();
    Map<String, String> answerMap = new HashMap<>();

    @Inject
    Activity activity;

    @Inject
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    @Inject
    RegisterClickViewModel viewModel;

    public FAQMenuFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance(QuestionsAnswer answer) {
        FAQMenuFragment fragment = new FAQMenuFragment();
        Bundle args = new Bundle();
        // The key "faq_model" must match the one onCreate reads.
        args.putSerializable("faq_model", answer);
        fragment.setArguments(args);
        return fragment;
    }

    private void injectComponent() {
        if (getActivity() != null) {
            component = ((HasComponent<FuelMapComponent>) getActivity()).getComponent();
            component.injectFAQMenuFragment(this);
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true in every case, so default back handling never runs, even when no observer
        // was injected and nothing is sent.
        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(70));
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            answer = (QuestionsAnswer) getArguments().getSerializable("faq_model");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.faq_menu_fragment, null);
        context = getActivity();
        backButton = rootView.findViewById(R.id.back_key1);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandable_listview);

        // answer.getQa() supplies the group rows; a fragment created without arguments throws a
        // NullPointerException here.
        FaqExpandableListAdapter adapter = new FaqExpandableListAdapter(context, answer.getQa());
        expandableListView.setAdapter(adapter);
        // Keep only one group expanded at a time
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Index of the group expanded most recently; it starts at -1, so the first expansion
            // passes -1 to collapseGroup.
            int last = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding group 2 and then group 5 collapses 2 and records 5. Expanding 5 again
                // skips the collapse.
                if (groupPosition != last) {
                    expandableListView.collapseGroup(last);
                }
                last = groupPosition;

            }
        });

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with notifyChange in onResume, so views bound to the shared view model redraw
        // from its values after returning.
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity)
                getActivity()).
                getSupportActionBar().
                hide();
        viewModel.notifyChange();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity)
                getActivity()).
                getSupportActionBar().
                show();
    }
}
