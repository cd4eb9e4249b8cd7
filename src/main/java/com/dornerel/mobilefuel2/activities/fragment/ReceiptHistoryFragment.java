/*
 * Shows the user's receipt history in a list and sends navigation statuses back through an
 * injected observer. The list is filled from statuses that arrive on a shared Rx status stream.
 * onAttach injects dependencies from the host activity's component, and onCreate then asks the
 * view model to load the history or shows a no-network dialog. onCreateView builds the list and
 * empty-state views. Between onResume and onPause the fragment holds a status subscription and a
 * connectivity receiver; the receiver attaches the adapter when a connection is reported and shows
 * a no-internet bar at the top otherwise. The receipts list is one object that is refilled in
 * place, and that same object is handed to the adapter.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.dornerel.android.network.utils.NetworkUtils;
import com.dornerel.mobilefuel2.activities.adapters.ReceiptHistoryAdapter;
import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.ReceiptsHistoryResponse;
import com.dornerel.mobilefuel2.activities.model.ReceiptsRequested;
import com.dornerel.mobilefuel2.activities.model.Station;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.receivers.ConnectivityReceiver;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.util.MySnackbar;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.dornerel.mobilefuel2.activities.util.ViewDialog;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.vons.mobilefuel2.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;

public class ReceiptHistoryFragment extends BaseFragment {
    /**
     * Receives the statuses this fragment emits (back press, back control, item tap); each emit is
     * skipped while it is null.
     */
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    /**
     * Stream read by subscribeToStatus, so it must be injected before the first onResume.
     */
    Observable<RxInteractionModule.RxInteractionStatus> statusObservable;
    Activity activity;
    RegisterClickViewModel viewModel;
    FuelApiService apiService;
    /**
     * Created anew in each onResume and unregistered in onPause.
     */
    private ConnectivityReceiver connectivityReceiver;
    /**
     * The no-internet bar currently on screen, kept so the next connectivity change can dismiss it
     * before deciding again; null when no bar is shown.
     */
    private BaseTransientBottomBar noInternetBar;

    /**
     * List of stations
     */
    public static ArrayList<Station> stations = new ArrayList<>();
    /**
     * Disposable used to unsubscribe from status updates.
     */
    private Disposable statusSubscription;
    /**
     * Root view of the fragment.
     */
    private View rootView;
    private View placeholderView = null;
    /**
     * Cleared and refilled by handleReceiptStatus rather than reassigned, so the adapter built on
     * it in onResume keeps working on the same list object.
     */
    private ArrayList<ReceiptsRequested> receipts = new ArrayList<ReceiptsRequested>();
    private FuelMapComponent mapComponent;
    /**
     * Rebuilt around receipts in every onResume.
     */
    private ReceiptHistoryAdapter receiptAdapter;
    private ReceiptsHistoryResponse receiptsResponse;
    private ListView receiptList;
    private RelativeLayout backKeyLayout, noReceiptsLayout;
    /**
     * Saved in onCreateView so the connectivity callback can inflate the no-internet layout later.
     */
    private LayoutInflater inflater;

    private ViewDialog viewDialog;

    /**
     * Returns a new instance of this fragment.
     */
    public static ReceiptHistoryFragment newInstance() {
        return new ReceiptHistoryFragment();
    }

    /**
     * Casts the host activity to HasComponent, so the activity must implement it; the component
     * then injects this fragment and the view model. With no activity attached nothing is
     * injected, and the injected fields stay null.
     */
    private void injectComponent() {
        if (getActivity() != null) {
            mapComponent = (FuelMapComponent) ((HasComponent) getActivity()).getComponent();
            mapComponent.injectReceiptHistoryFragment(this);
            mapComponent.injectRegisterClickViewModel(viewModel);
        }
    }

    // 69 is the status carrying the receipt history response
    private static boolean isLoadedStatus(RxInteractionModule.RxInteractionStatus status) {
        return status.code == 69;
    }

    /**
     * Routes a status by its code: 69 passes it to handleReceiptStatus, 50 or 42 finish the host
     * activity, and any other code is ignored.
     */
    private void handleFragmentStatus(RxInteractionModule.RxInteractionStatus status) {
        switch (status.code) {
            case 69:
                handleReceiptStatus(status);
                break;
            case 50:
            case 42:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Disposing and then nulling lets onPause run whether or not a subscription exists, and leaves
     * room for the next onResume to create a fresh one.
     */
    private void disposeSubscription() {
        if (statusSubscription != null) {
            statusSubscription.dispose();
            statusSubscription = null;
        }
    }

    private void subscribeToStatus() {
        // Only statuses that pass isLoadedStatus reach handleFragmentStatus; the returned
        // Disposable is kept so onPause can end the subscription.
        statusSubscription = statusObservable.filter(ReceiptHistoryFragment::isLoadedStatus)
                .doOnNext(this::handleFragmentStatus).subscribe();
    }

    /**
     * First tells the adapter its backing list changed, then swaps which view is visible.
     */
    private void refreshReceiptList(ArrayList<ReceiptsRequested> receipts) {
        receiptAdapter.notifyDataSetChanged();
        new StringBuilder().append("Jordan refreshReceiptHistory after updating the adapter ")
                .append(receipts.size());
        // With 3 receipts the list shows and the empty layout is gone; with 0 receipts the empty
        // layout shows and the list is gone.
        if (receipts.size() > 0) {
            receiptList.setVisibility(View.VISIBLE);
            noReceiptsLayout.setVisibility(View.GONE);
        } else {
            noReceiptsLayout.setVisibility(View.VISIBLE);
            receiptList.setVisibility(View.GONE);
        }
    }

    /**
     * Back press handled by the fragment.
     */
    @Override
    public boolean onBackPressed() {
        // Emits status 70 when an observer is injected. True is returned in every case, so the
        // back press is always consumed here and never passed on.
        if (statusObserver != null) {
            RxInteractionModule.RxInteractionStatus myStatus = new RxInteractionModule.RxInteractionStatus(70);
            statusObserver.onNext(myStatus);
        }
        return true;
    }

    /**
     * Casts the payload to ReceiptsHistoryResponse before the code is checked, so any status
     * passed in must carry that type as its data.
     */
    public void handleReceiptStatus(
            RxInteractionModule.RxInteractionStatus status) {

        int statusCode = status.code;
        new StringBuilder().append(" Receipt History Status code ").append(statusCode);

        receiptsResponse = (ReceiptsHistoryResponse) status.data;
        new StringBuilder().append(" Receipt History Status code ").append(receiptsResponse.toString());

        switch (statusCode) {
            case 69:
                ArrayList<ReceiptsRequested> tempReceipts = new ArrayList<>();
                // A response without data leaves the current receipts and the visible views
                // unchanged.
                if (receiptsResponse.getData() != null) {
                    tempReceipts.addAll(Arrays.asList(receiptsResponse.getData().getReceiptsRequested()));
                    new StringBuilder().append(" Receipt History Status fuel reciepts  ").append(tempReceipts.size());
                    // Refills in place: 5 old receipts followed by a response holding 2 leave
                    // exactly those 2 in receipts.
                    receipts.clear();
                    for (ReceiptsRequested temp : tempReceipts) {
                        receipts.add(temp);
                    }

                    new StringBuilder().append(" Receipt History Status array  ").append(receipts.size());
                    refreshReceiptList(receipts);
                }
                break;

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreate, because onCreate already calls the view model.
        injectComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.restoreState(getArguments());
        Utils.showProgress(getActivity(), true);
        viewDialog = new ViewDialog();
        // Network state is checked through the app-wide context held by GlobalSettings. Without a
        // network a dialog explains the problem and no load is requested; otherwise the view model
        // starts loading the history.
        if (!NetworkUtils.isNetworkAvailable(GlobalSettings.obtainInstance()
                .getCurrentContext())) {
            viewDialog
                    .showDialog(getActivity(), getActivity()
                                    .getResources().getString(R.string.auth_network_problem),
                            getActivity()
                                    .getResources()
                                    .getString(
                                            R.string.auth_no_internet_connection), null);
        } else {
            viewModel.loadReceiptHistory();
        }
        hideKeyboard();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated with no parent, so the layout is not attached to any container here.
        rootView = inflater.inflate(R.layout.receipt_history_fragment, null);
        try {

            receiptList = (ListView) rootView.findViewById(R.id.receipt_list);
            backKeyLayout = (RelativeLayout) rootView.findViewById(R.id.back_key1);
            noReceiptsLayout = (RelativeLayout) rootView.findViewById(R.id.no_receipts_layout);
            // The on-screen back control emits status 83, separate from the 70 sent by
            // onBackPressed.
            backKeyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (statusObserver != null) {
                        RxInteractionModule.RxInteractionStatus myStatus = new RxInteractionModule.RxInteractionStatus(83);
                        statusObserver.onNext(myStatus);
                    }
                }
            });
            // Sets the starting visibility from receipts already held, for example when the view
            // is rebuilt after the history has loaded.
            if (receipts.size() > 0) {
                receiptList.setVisibility(View.VISIBLE);
                noReceiptsLayout.setVisibility(View.GONE);
            } else {
                receiptList.setVisibility(View.GONE);
                noReceiptsLayout.setVisibility(View.VISIBLE);
            }
            AdobeAnalytics.getInstance(getActivity()).trackState("appand:myaccount:receipt_history");
            AppDynamics.getInstance().startTimer("appand:myaccount:receipt_history");
        } catch (Exception ex) {
            Exception exception = new Exception("appand:myaccount:receipt_history");
            AdobeAnalytics.getInstance(getActivity()).trackError(exception.toString());
            AppDynamics.getInstance().reportError(exception.fillInStackTrace(), 1);
        }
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
    public void onPause() {
        super.onPause();
        // Stops status delivery and connectivity callbacks while paused; onResume sets both up
        // again.
        disposeSubscription();
        getActivity().unregisterReceiver(connectivityReceiver);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with disposeSubscription in onPause, so one subscription exists per resumed
        // period.
        subscribeToStatus();
        // The action bar is hidden while this screen is resumed; onStop shows it again.
        if (getActivity() != null) {


            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

            // A new adapter over the shared receipts list on each resume; it reaches the list view
            // only through the connectivity callback below.
            receiptAdapter = new ReceiptHistoryAdapter(getActivity(), receipts);


            connectivityReceiver = new ConnectivityReceiver(new ConnectivityReceiver.ConnectionChangeListener() {
                @Override
                public void onConnectionChanged(boolean isConnected) {
                    // A bar left from an earlier change is dismissed first, so at most one
                    // no-internet bar is on screen.
                    if (noInternetBar != null) {
                        noInternetBar.dismiss();
                        noInternetBar = null;
                    }

                    if (isConnected) {
                        // Each reported connection attaches the current adapter and an item click
                        // handler to the list.
                        getListView(ReceiptHistoryFragment.this)
                                .setAdapter(ReceiptHistoryFragment.getAdapter(ReceiptHistoryFragment.this));
                        getListView(ReceiptHistoryFragment.this)
                                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                        // Looks up the tapped receipt and emits status 35 with a
                                        // fixed tag and the receipt's id as data.
                                        ReceiptsRequested requested = receiptAdapter.getItem(position);
                                        if (statusObserver != null) {
                                            RxInteractionModule.RxInteractionStatus myStatus = new RxInteractionModule.RxInteractionStatus(35, "LAUNCH_RECEIPT_FROM_HISTORY", requested.get_id());
                                            statusObserver.onNext(myStatus);
                                        }

                                    }
                                });
                        hideKeyboard();

                    } else {

                        // Inflates the no-internet layout and stores it as rootView; it is not
                        // added to any parent here.
                        rootView = getInflater(ReceiptHistoryFragment.this).inflate(
                                R.layout.no_internet, null);
                        // The bar lives inside the activity's map_cordinator view with indefinite
                        // length, so it stays until the next connectivity change dismisses it.
                        final BaseTransientBottomBar snakbar = MySnackbar
                                .makeNoInternet(
                                        (ViewGroup) getActivity().findViewById(R.id.map_cordinator),
                                        BaseTransientBottomBar.LENGTH_INDEFINITE);

                        final View snackView1 = snakbar.getView();
                        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackView1
                                .getLayoutParams();
                        // Moves the bar to the top edge at full width; the cast above requires the
                        // bar's view to use CoordinatorLayout params.
                        params.gravity = Gravity.TOP;
                        params.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
                        snackView1.setLayoutParams(params);
                        snakbar.getView().findViewById(R.id.turn_on).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bar's turn_on button opens the system Wi-Fi settings screen.
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            }
                        });
                        snakbar.show();
                        noInternetBar = snakbar;
                    }
                }
            });


            // Listens for connectivity change broadcasts; onPause unregisters this same receiver
            // instance.
            getActivity().registerReceiver(connectivityReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onStop() {
        // Shows again the action bar that onResume hid.
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    /**
     * Static accessors that give the anonymous connectivity callback access to this instance's
     * fields.
     */
    static LayoutInflater getInflater(ReceiptHistoryFragment receiptHistoryFragment) {
        return receiptHistoryFragment.inflater;
    }

    static ReceiptHistoryAdapter getAdapter(ReceiptHistoryFragment receiptHistoryFragment) {
        return receiptHistoryFragment.receiptAdapter;
    }

    static ListView getListView(ReceiptHistoryFragment receiptHistoryFragment) {
        return receiptHistoryFragment.receiptList;
    }

    static void setRootView(ReceiptHistoryFragment receiptHistoryFragment, View view) {
        receiptHistoryFragment.rootView = view;
    }
}
