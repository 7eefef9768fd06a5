/*
 * Concrete binding for activity_all_appointment_details. A static table gives each view id a slot
 * number. The public constructor has mapBindings walk the root view into a 55-slot array, and the
 * private constructor casts each slot into the matching parent field, with slot 0 kept for the
 * root RelativeLayout. The layout binds no expressions, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears mDirtyFlags under the object's lock.
 * PsyChoEvent is stored without starting a rebind.
 */
package com.in.psytele.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.activities.AllAppointmentDetailsActivity;
import com.psy.multispinnerfilterTest.MultiSpinnerSearch;

public class ActivityAllAppointmentDetailsBindingImpl extends ActivityAllAppointmentDetailsBinding  {

    /**
     * The layout has no included layouts, so no include table is needed.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is the view id, value its slot in the bindings array. For example, R.id.edtAge goes
        // to slot 7, and the private constructor passes bindings[7] as edtAge. Slots run from 1 to
        // 54.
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
        sViewsWithIds.put(R.id.btnMainSubmit, 54);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * 55 is one more than the highest slot in sViewsWithIds, so indices 0 to 54 all fit.
     */
    public ActivityAllAppointmentDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in the layout, or a ClassCastException is thrown while
     * the binding is built.
     */
    private ActivityAllAppointmentDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, in line with onFieldChange, which never reports a
        // change.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (MultiSpinnerSearch) bindings[22]
            , (LinearLayout) bindings[49]
            , (LinearLayout) bindings[51]
            , (LinearLayout) bindings[52]
            , (Button) bindings[48]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[41]
            , (Button) bindings[54]
            , (LinearLayout) bindings[50]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[42]
            , (CheckBox) bindings[16]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (EditText) bindings[7]
            , (EditText) bindings[32]
            , (EditText) bindings[33]
            , (EditText) bindings[13]
            , (EditText) bindings[8]
            , (EditText) bindings[12]
            , (EditText) bindings[37]
            , (EditText) bindings[30]
            , (EditText) bindings[31]
            , (EditText) bindings[29]
            , (EditText) bindings[28]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[53]
            , (ProgressBar) bindings[17]
            , (MultiSpinnerSearch) bindings[21]
            , (MultiSpinnerSearch) bindings[23]
            , (EditText) bindings[24]
            , (Spinner) bindings[36]
            , (EditText) bindings[11]
            , (MultiSpinnerSearch) bindings[20]
            , (EditText) bindings[26]
            , (Spinner) bindings[35]
            , (Spinner) bindings[15]
            , (Spinner) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[47]
            );
        // Slot 0 holds the root RelativeLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // The mDirtyFlags initializer runs after the parent constructor returns and before this
        // body, so this call replaces its all-ones value with 0x2 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later; it does not run it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mPsyChoEvent = PsyChoEvent;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
