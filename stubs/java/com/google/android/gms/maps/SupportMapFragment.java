/*
 * Stand-in for Google Play services' SupportMapFragment (the map is drawn by the Play services
 * app, which can't be had here): a list of the map's markers, each row its icon and title; a tap
 * on a row is a tap on that marker.
 */
package com.google.android.gms.maps;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        ArrayAdapter<Marker> adapter = new ArrayAdapter<Marker>(inflater.getContext(), android.R.layout.simple_list_item_1, map.markers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Marker marker = getItem(position);
                row.setText(marker.getTitle() == null ? "" : marker.getTitle());
                row.setCompoundDrawablesWithIntrinsicBounds(marker.getIcon() == null ? null
                        : new BitmapDrawable(parent.getResources(), marker.getIcon().getBitmap(parent.getContext())), null, null, null);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> map.clickMarker(adapter.getItem(position)));
        map.onMarkersChanged = adapter::notifyDataSetChanged;
        // Because the size comes from the display before any layout, newLatLngBounds(bounds,
        // padding) works even before layout, where the real map throws "Map size can't be 0".
        map.width = inflater.getContext().getResources().getDisplayMetrics().widthPixels;
        map.height = inflater.getContext().getResources().getDisplayMetrics().heightPixels;
        list.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            map.width = right - left;
            map.height = bottom - top;
        });
        return list;
    }
}
