/*
 * Ties the activity_all_appointment_details layout to typed view references and one variable. Each
 * public final field holds a view from that layout, handed in once through the constructor, so
 * callers reach widgets as fields instead of looking them up by id. The variable mPsyChoEvent
 * holds an AllAppointmentDetailsActivity; a subclass supplies its setter, and the getter reads the
 * field back. The static inflate methods create the layout through DataBindingUtil, and bind
 * attaches to a view tree that already holds it. Overloads without a DataBindingComponent use the
 * default one.
 */
package com.in.psytele.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Abstract: a concrete subclass maps the inflated views onto the constructor arguments and
 * implements setPsyChoEvent.
 */
public abstract class ActivityAllAppointmentDetailsBinding extends android.databinding.ViewDataBinding {
  /**
   * The view fields are final and set only in the constructor, so each keeps the same view for the
   * life of this binding.
   */
  @NonNull
  public final RelativeLayout MainLayoutAppoint;
  /**
   * MultiSpinnerSearch comes from the com.psy.multispinnerfilterTest package, as do spinnerDiag,
   * spinnerFH and spinnerMH.
   */
  @NonNull
  public final MultiSpinnerSearch SpinnerPH;
  @NonNull
  public final LinearLayout btnAllFN;
  @NonNull
  public final LinearLayout btnAllPriShow;
  @NonNull
  public final LinearLayout btnAllScaleShow;
  /**
   * btnAttachFiles and btnMainSubmit are Buttons; the other btn fields are LinearLayouts, so their
   * click handling is on a layout, not a Button.
   */
  @NonNull
  public final Button btnAttachFiles;
  @NonNull
  public final LinearLayout btnComp;
  @NonNull
  public final LinearLayout btnDiscription;
  @NonNull
  public final LinearLayout btnExam;
  @NonNull
  public final Button btnMainSubmit;
  @NonNull
  public final LinearLayout btnPri;
  @NonNull
  public final LinearLayout btnProgress;
  @NonNull
  public final LinearLayout btnPsycho;
  @NonNull
  public final LinearLayout btnScale;
  @NonNull
  public final LinearLayout btnStresso;
  @NonNull
  public final CheckBox checkIsNominee;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final FrameLayout containerSub;
  @NonNull
  public final EditText edtAge;
  @NonNull
  public final EditText edtBP;
  @NonNull
  public final EditText edtBPs;
  @NonNull
  public final EditText edtCategory;
  @NonNull
  public final EditText edtCity;
  @NonNull
  public final EditText edtInfoRelation;
  @NonNull
  public final EditText edtPricptionNO;
  @NonNull
  public final EditText edtPulse;
  @NonNull
  public final EditText edtPulseDetail;
  @NonNull
  public final EditText edtWeight;
  @NonNull
  public final EditText edtfever;
  @NonNull
  public final LinearLayout layoutAllExam;
  @NonNull
  public final LinearLayout layoutFollow;
  @NonNull
  public final LinearLayout layoutMedicalHis;
  @NonNull
  public final LinearLayout layoutOH;
  @NonNull
  public final LinearLayout layoutRefer;
  @NonNull
  public final LinearLayout layoutRelation;
  @NonNull
  public final LinearLayout loadFragment;
  @NonNull
  public final LinearLayout patientDlay;
  @NonNull
  public final LinearLayout patientDlay1;
  @NonNull
  public final LinearLayout patientDlay2;
  @NonNull
  public final LinearLayout patientDlay3;
  @NonNull
  public final LinearLayout patientDlay5;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final MultiSpinnerSearch spinnerDiag;
  @NonNull
  public final MultiSpinnerSearch spinnerFH;
  /**
   * Typed as EditText despite its spinner prefix, as are spinnerInforment and spinnerOH, so code
   * reads them as text, not as a selection.
   */
  @NonNull
  public final EditText spinnerIH;
  /**
   * A plain Android Spinner with single selection, like spinnerPallor, spinnerRefer and
   * spinnerType.
   */
  @NonNull
  public final Spinner spinnerIcterus;
  @NonNull
  public final EditText spinnerInforment;
  @NonNull
  public final MultiSpinnerSearch spinnerMH;
  @NonNull
  public final EditText spinnerOH;
  @NonNull
  public final Spinner spinnerPallor;
  @NonNull
  public final Spinner spinnerRefer;
  @NonNull
  public final Spinner spinnerType;
  @NonNull
  public final TextView txtDOB;
  @NonNull
  public final TextView txtFollowUpNotes;

  @Bindable
  protected AllAppointmentDetailsActivity mPsyChoEvent;

  /**
   * Argument order must match the subclass's call exactly. Long runs share one type, such as the
   * LinearLayout and EditText parameters, so a swapped pair would still compile but wire the wrong
   * view to a field.
   */
  protected ActivityAllAppointmentDetailsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout MainLayoutAppoint, MultiSpinnerSearch SpinnerPH, LinearLayout btnAllFN,
      LinearLayout btnAllPriShow, LinearLayout btnAllScaleShow, Button btnAttachFiles, LinearLayout btnComp,
      LinearLayout btnDiscription, LinearLayout btnExam, Button btnMainSubmit, LinearLayout btnPri,
      LinearLayout btnProgress, LinearLayout btnPsycho, LinearLayout btnScale, LinearLayout btnStresso,
      CheckBox checkIsNominee, FrameLayout container, FrameLayout containerSub, EditText edtAge, EditText edtBP,
      EditText edtBPs, EditText edtCategory, EditText edtCity, EditText edtInfoRelation, EditText edtPricptionNO,
      EditText edtPulse, EditText edtPulseDetail, EditText edtWeight, EditText edtfever,
      LinearLayout layoutAllExam, LinearLayout layoutFollow, LinearLayout layoutMedicalHis, LinearLayout layoutOH,
      LinearLayout layoutRefer, LinearLayout layoutRelation, LinearLayout loadFragment, LinearLayout patientDlay,
      LinearLayout patientDlay1, LinearLayout patientDlay2, LinearLayout patientDlay3, LinearLayout patientDlay5,
      ProgressBar progressBar, MultiSpinnerSearch spinnerDiag, MultiSpinnerSearch spinnerFH, EditText spinnerIH,
      Spinner spinnerIcterus, EditText spinnerInforment, MultiSpinnerSearch spinnerMH, EditText spinnerOH,
      Spinner spinnerPallor, Spinner spinnerRefer, Spinner spinnerType, TextView txtDOB, TextView txtFollowUpNotes
  ) {
    // The parent keeps the component, the root view and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.MainLayoutAppoint = MainLayoutAppoint;
    this.SpinnerPH = SpinnerPH;
    this.btnAllFN = btnAllFN;
    this.btnAllPriShow = btnAllPriShow;
    this.btnAllScaleShow = btnAllScaleShow;
    this.btnAttachFiles = btnAttachFiles;
    this.btnComp = btnComp;
    this.btnDiscription = btnDiscription;
    this.btnExam = btnExam;
    this.btnMainSubmit = btnMainSubmit;
    this.btnPri = btnPri;
    this.btnProgress = btnProgress;
    this.btnPsycho = btnPsycho;
    this.btnScale = btnScale;
    this.btnStresso = btnStresso;
    this.checkIsNominee = checkIsNominee;
    this.container = container;
    this.containerSub = containerSub;
    this.edtAge = edtAge;
    this.edtBP = edtBP;
    this.edtBPs = edtBPs;
    this.edtCategory = edtCategory;
    this.edtCity = edtCity;
    this.edtInfoRelation = edtInfoRelation;
    this.edtPricptionNO = edtPricptionNO;
    this.edtPulse = edtPulse;
    this.edtPulseDetail = edtPulseDetail;
    this.edtWeight = edtWeight;
    this.edtfever = edtfever;
    this.layoutAllExam = layoutAllExam;
    this.layoutFollow = layoutFollow;
    this.layoutMedicalHis = layoutMedicalHis;
    this.layoutOH = layoutOH;
    this.layoutRefer = layoutRefer;
    this.layoutRelation = layoutRelation;
    this.loadFragment = loadFragment;
    this.patientDlay = patientDlay;
    this.patientDlay1 = patientDlay1;
    this.patientDlay2 = patientDlay2;
    this.patientDlay3 = patientDlay3;
    this.patientDlay5 = patientDlay5;
    this.progressBar = progressBar;
    this.spinnerDiag = spinnerDiag;
    this.spinnerFH = spinnerFH;
    this.spinnerIH = spinnerIH;
    this.spinnerIcterus = spinnerIcterus;
    this.spinnerInforment = spinnerInforment;
    this.spinnerMH = spinnerMH;
    this.spinnerOH = spinnerOH;
    this.spinnerPallor = spinnerPallor;
    this.spinnerRefer = spinnerRefer;
    this.spinnerType = spinnerType;
    this.txtDOB = txtDOB;
    this.txtFollowUpNotes = txtFollowUpNotes;
  }
  /**
   * Left abstract so the subclass decides whether setting the variable marks the binding dirty.
   */
  public abstract void setPsyChoEvent(@Nullable AllAppointmentDetailsActivity PsyChoEvent);
  @Nullable
  public AllAppointmentDetailsActivity getPsyChoEvent() {
    return mPsyChoEvent;
  }

  @NonNull
  public static ActivityAllAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAllAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityAllAppointmentDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_all_appointment_details, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityAllAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAllAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // the hierarchy itself.
    return (ActivityAllAppointmentDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_all_appointment_details, null, false, component);
  }
  /**
   * Binds to a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAllAppointmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityAllAppointmentDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passes this layout's id so the parent's lookup builds the binding for
    // activity_all_appointment_details.
    return (ActivityAllAppointmentDetailsBinding) bind(component, view, R.layout.activity_all_appointment_details);
  }
}
