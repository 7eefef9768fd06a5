/*
 * Binds the appointment-details layout's views to the parent binding's fields and holds no data of
 * its own. A static table maps each view id to a slot from 1 to 54. The public constructor has
 * mapBindings walk the root view and fill an array of those slots. The private constructor casts
 * each slot to its widget type and passes it up, keeping slot 0, the root RelativeLayout, for
 * itself. One dirty-flags long records pending work: invalidateAll sets it and requests a rebind,
 * and executeBindings only clears it without setting any view.
 */
package com.in.psytele.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.in.psytele.R;
import com.in.psytele.activities.AllAppointmentDetailsActivity;

public class ActivityAllAppointmentDetailsBindingLargeImpl extends ActivityAllAppointmentDetailsBinding  {

    /**
     * Null tells mapBindings that there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id resource to its slot in the bindings array. For example, R.id.container maps
     * to 2, and the constructor casts bindings[2] to a FrameLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadFragment, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.containerSub, 3);
        sViewsWithIds.put(R.id.MainLayoutAppoint, 4);
        sViewsWithIds.put(R.id.patientDlay, 5);
        sViewsWithIds.put(R.id.txtDOB, 6);
        sViewsWithIds.put(R.id.edtAge, 7);
        sViewsWithIds.put(R.id.edtCity, 8);
        sViewsWithIds.put(R.id.spinnerType, 9);
        sViewsWithIds.put(R.id.layoutRelation, 10);
        sViewsWithIds.put(R.id.spinnerInforment, 11);
        sViewsWithIds.put(R.id.edtInfoRelation, 12);
        sViewsWithIds.put(R.id.edtCategory, 13);
        sViewsWithIds.put(R.id.layoutRefer, 14);
        sViewsWithIds.put(R.id.spinnerRefer, 15);
        sViewsWithIds.put(R.id.checkIsNominee, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.patientDlay1, 18);
        sViewsWithIds.put(R.id.layoutMedicalHis, 19);
        sViewsWithIds.put(R.id.spinnerMH, 20);
        sViewsWithIds.put(R.id.spinnerDiag, 21);
        sViewsWithIds.put(R.id.SpinnerPH, 22);
        sViewsWithIds.put(R.id.spinnerFH, 23);
        sViewsWithIds.put(R.id.spinnerIH, 24);
        sViewsWithIds.put(R.id.layoutOH, 25);
        sViewsWithIds.put(R.id.spinnerOH, 26);
        sViewsWithIds.put(R.id.patientDlay2, 27);
        sViewsWithIds.put(R.id.edtfever, 28);
        sViewsWithIds.put(R.id.edtWeight, 29);
        sViewsWithIds.put(R.id.edtPulse, 30);
        sViewsWithIds.put(R.id.edtPulseDetail, 31);
        sViewsWithIds.put(R.id.edtBP, 32);
        sViewsWithIds.put(R.id.edtBPs, 33);
        sViewsWithIds.put(R.id.patientDlay3, 34);
        sViewsWithIds.put(R.id.spinnerPallor, 35);
        sViewsWithIds.put(R.id.spinnerIcterus, 36);
        sViewsWithIds.put(R.id.edtPricptionNO, 37);
        sViewsWithIds.put(R.id.layoutAllExam, 38);
        sViewsWithIds.put(R.id.btnComp, 39);
        sViewsWithIds.put(R.id.btnProgress, 40);
        sViewsWithIds.put(R.id.btnExam, 41);
        sViewsWithIds.put(R.id.btnStresso, 42);
        sViewsWithIds.put(R.id.btnPsycho, 43);
        sViewsWithIds.put(R.id.btnScale, 44);
        sViewsWithIds.put(R.id.btnDiscription, 45);
        sViewsWithIds.put(R.id.layoutFollow, 46);
        sViewsWithIds.put(R.id.txtFollowUpNotes, 47);
        sViewsWithIds.put(R.id.btnAttachFiles, 48);
        sViewsWithIds.put(R.id.btnAllFN, 49);
        sViewsWithIds.put(R.id.btnPri, 50);
        sViewsWithIds.put(R.id.btnAllPriShow, 51);
        sViewsWithIds.put(R.id.btnAllScaleShow, 52);
        sViewsWithIds.put(R.id.patientDlay5, 53);
        // 54 is the highest slot, which is why the constructor asks mapBindings for 55 slots, slot
        // 0 being the root. A new id with a higher index needs that count raised too.
        sViewsWithIds.put(R.id.btnMainSubmit, 54);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    /**
     * Starting at all ones makes hasPendingBindings report true even before the constructor's
     * invalidateAll runs. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAllAppointmentDetailsBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the slot count, covering indices 0 to 54 of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ActivityAllAppointmentDetailsBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which matches the
        // empty switch in onFieldChange. Each following cast must match the real widget at that
        // slot, or a ClassCastException is thrown here. For example, slot 22 (SpinnerPH) must be a
        // MultiSpinnerSearch.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (com.psy.multispinnerfilterTest.MultiSpinnerSearch) bindings[22]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.Button) bindings[48]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.Button) bindings[54]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[28]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.ProgressBar) bindings[17]
            , (com.psy.multispinnerfilterTest.MultiSpinnerSearch) bindings[21]
            , (com.psy.multispinnerfilterTest.MultiSpinnerSearch) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.Spinner) bindings[36]
            , (android.widget.EditText) bindings[11]
            , (com.psy.multispinnerfilterTest.MultiSpinnerSearch) bindings[20]
            , (android.widget.EditText) bindings[26]
            , (android.widget.Spinner) bindings[35]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[47]
            );
        // The root is not in the id table; mapBindings places it at slot 0. Nulling its tag
        // removes the marker that mapBindings used to find it.
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later look it up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every earlier bit, including the all-ones start value, with the
                // single bit 0x2. requestRebind is called outside the lock, so the scheduled
                // executeBindings can take it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // 1 is the id the layout's PsyChoEvent variable was given. Any other id returns false,
        // telling the caller that the variable is not in this layout. A null value passes the
        // cast, but an object that is not an AllAppointmentDetailsActivity throws
        // ClassCastException.
        if (1 == variableId) {
            setPsyChoEvent((AllAppointmentDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPsyChoEvent(@Nullable AllAppointmentDetailsActivity PsyChoEvent) {
        // Only stores the activity. No flag is marked and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.mPsyChoEvent = PsyChoEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passed 0), so every change reports
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags together under the lock, so an invalidateAll arriving
        // concurrently is either consumed here or left for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
