/*
 * Binds six TextViews of a prescription drug item to a
 * DrugByPresrciptionAdapter.DrugByPresrciptionViewHolder: name, amount, unit, remark, autograph
 * text and status label. The constructor resolves each view by id and checks its type, failing
 * with an exception naming the field if one is missing. unbind nulls every field and can run only
 * once per binding.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.junren.R;

public class DrugByPresrciptionAdapter$DrugByPresrciptionViewHolder_ViewBinding implements Unbinder {
    private DrugByPresrciptionAdapter.DrugByPresrciptionViewHolder target;

    @UiThread
    public DrugByPresrciptionAdapter$DrugByPresrciptionViewHolder_ViewBinding(DrugByPresrciptionAdapter.DrugByPresrciptionViewHolder target, View source) {
        this.target = target;

        target.drugname = Utils.findRequiredViewAsType(source, R.id.drugname, "field 'drugname'", TextView.class);
        target.drugnums = Utils.findRequiredViewAsType(source, R.id.drugnums, "field 'drugnums'", TextView.class);
        target.drugunit = Utils.findRequiredViewAsType(source, R.id.drugunit, "field 'drugunit'", TextView.class);
        // remark_tv, lack_tv and qy_text must also exist in the item layout, or binding fails for
        // every row.
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
        target.lackTv = Utils.findRequiredViewAsType(source, R.id.lack_tv, "field 'lackTv'", TextView.class);
        target.qy_text = Utils.findRequiredViewAsType(source, R.id.qy_text, "field 'qy_text'", TextView.class);
    }

    public void unbind() {
        DrugByPresrciptionAdapter.DrugByPresrciptionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first is what makes a second unbind throw at the check above.
        this.target = null;

        target.drugname = null;
        target.drugnums = null;
        target.drugunit = null;
        target.remarkTv = null;
        target.lackTv = null;
        target.qy_text = null;
    }
}
