/*
 * Assigns four LinearLayouts from the contact layout to the fragment's fields, throwing with the
 * field name if any is missing or has another type.
 */
package com.alrabex.esaprogram.ui.contact;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.alrabex.esaprogram.R;

import butterknife.internal.Utils;

public class ContactFragment_ViewBinding implements Unbinder {
  public ContactFragment_ViewBinding(ContactFragment target, View view) {
    // The view ids differ from the field names: email fills emailArea, address fills adressArea,
    // phone fills phoneArea and hours fills hoursArea.
    target.emailArea = Utils.findRequiredViewAsType(view, R.id.email,"field 'emailArea'",LinearLayout.class);
    target.adressArea = Utils.findRequiredViewAsType(view, R.id.address,"field 'adressArea'",LinearLayout.class);
    target.phoneArea = Utils.findRequiredViewAsType(view, R.id.phone,"field 'phoneArea'",LinearLayout.class);
    target.hoursArea = Utils.findRequiredViewAsType(view, R.id.hours,"field 'hoursArea'",LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
