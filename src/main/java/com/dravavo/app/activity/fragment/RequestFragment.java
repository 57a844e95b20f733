package com.dravavo.app.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A fragment without a view that a screen keeps across recreation, to receive the responses of
 * the requests it started.
 */
public class RequestFragment extends Fragment {

    public static RequestFragment newInstance() {
        return new RequestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
