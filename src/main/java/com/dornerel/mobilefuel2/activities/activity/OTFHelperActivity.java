package com.dornerel.mobilefuel2.activities.activity;

/**
 * A host screen that BaseFragment recognises as its activity; nothing in the app opens it.
 */
public class OTFHelperActivity extends BaseActivity {
}
