/*
 * Connects the advantage form layout to AdvantageFragment. The constructor assigns six view fields
 * on the target by id and routes commit-button clicks to onCommitClick through a debouncing
 * listener; unbind clears the fields and the listener.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;

public class AdvantageFragment_ViewBinding<T extends AdvantageFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the commit button's listener.
     */
    private View view2131296331;

    @UiThread
    public AdvantageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType checks both that the view is present and that it has the right
        // type, so each id must exist in the layout as the named widget class.
        target.et_company_type = Utils.findRequiredViewAsType(source, R.id.et_company_type, "field 'et_company_type'", EditText.class);
        target.et_company_mac = Utils.findRequiredViewAsType(source, R.id.et_company_mac, "field 'et_company_mac'", EditText.class);
        target.et_company_pow = Utils.findRequiredViewAsType(source, R.id.et_company_pow, "field 'et_company_pow'", EditText.class);
        target.et_company_auth = Utils.findRequiredViewAsType(source, R.id.et_company_auth, "field 'et_company_auth'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommitClick'");
        view2131296331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommitClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared at the end of unbind, so a second call throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields releases the views; the fragment must not touch them after unbind.
        target.et_company_type = null;
        target.et_company_mac = null;
        target.et_company_pow = null;
        target.et_company_auth = null;
        target.scrollView = null;
        target.recycler = null;

        view2131296331.setOnClickListener(null);
        view2131296331 = null;

        this.target = null;
    }
}
