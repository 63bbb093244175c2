package com.alrabex.esaprogram.ui.contact;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.alrabex.esaprogram.R;

import e.b.a;

public class ContactFragment_ViewBinding implements Unbinder {
  public ContactFragment_ViewBinding(ContactFragment target, View view) {
    // Field names must match ContactFragment exactly, including adressArea. Renaming one there
    // means changing it here too.
    target.emailArea = a.a(view, R.id.email,"field 'emailArea'",LinearLayout.class);
    target.adressArea = a.a(view, R.id.address,"field 'adressArea'",LinearLayout.class);
    target.phoneArea = a.a(view, R.id.phone,"field 'phoneArea'",LinearLayout.class);
    target.hoursArea = a.a(view, R.id.hours,"field 'hoursArea'",LinearLayout.class);
  }
}
