/*
 * Shows the contact screen and turns three of its rows into actions. After the layout is inflated
 * and bound, the e-mail, address and phone areas share this fragment as their click listener.
 * onClick builds an intent from the tapped area and the matching string resource, then starts it.
 * The hours area only displays text and gets no listener.
 */
package com.alrabex.esaprogram.ui.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alrabex.esaprogram.R;

/**
 * Shows the contact details; a tap on the e-mail, the address or the phone opens a mail composer,
 * a map or the dialer with it.
 */
public class ContactFragment extends Fragment implements View.OnClickListener {

    /**
     * These four areas are read right after ButterKnife.bind in onCreateView and by the tests;
     * each area's first child holds its text.
     */
    public LinearLayout emailArea;
    public LinearLayout adressArea;
    public LinearLayout phoneArea;
    public LinearLayout hoursArea;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // Binding must come before the listeners are set, because the area fields are used
        // immediately afterwards.
        ButterKnife.bind(this, view);

        emailArea.setOnClickListener(this);
        adressArea.setOnClickListener(this);
        phoneArea.setOnClickListener(this);
        // hoursArea gets no listener, so tapping it starts nothing.
        return view;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (view == emailArea) {
            // ACTION_SENDTO with a mailto address opens only mail apps, with the address already
            // filled in.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)));
        } else if (view == adressArea) {
            // A geo URI of 0,0 with a q query asks a map app to search for the address text.
            // Uri.encode keeps spaces and commas from breaking the query.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(getString(R.string.contact_address))));
        } else {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone)));
        }
        startActivity(intent);
    }
}
