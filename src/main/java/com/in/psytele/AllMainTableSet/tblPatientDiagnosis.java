/*
 * Pairs a diagnosis id with an examination id and a selected flag, held in public primitive fields
 * that also have accessors, plus a reflective text dump of every declared field.
 */
package com.in.psytele.AllMainTableSet;

import java.lang.reflect.Field;

public class tblPatientDiagnosis {

    public int ExaminationId;
    public int DiagnosisId;
    public boolean Selected;

    public int getExaminationId() {
        return ExaminationId;
    }

    public void setExaminationId(int examinationId) {
        ExaminationId = examinationId;
    }

    /**
     * Sets only the diagnosis id and the flag, so ExaminationId stays 0 until setExaminationId is
     * called.
     */
    public tblPatientDiagnosis(int diagnosisId, boolean DSelected) {
        DiagnosisId = diagnosisId;
        Selected = DSelected;
    }

    public int getDiagnosisId() {
        return DiagnosisId;
    }

    public void setDiagnosisId(int diagnosisId) {
        DiagnosisId = diagnosisId;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    /**
     * This does not override toString, so string concatenation won't call it. For new
     * tblPatientDiagnosis(5, true) it yields the class name and " {", then "  ExaminationId: 0", "
     * DiagnosisId: 5" and "  Selected: true", then "}", each on its own line. Field order follows
     * getDeclaredFields, which the JVM does not promise.
     */
    public String toStrings() {

        StringBuilder result = new StringBuilder();
        // Uses the platform separator, so lines end in \n on Unix and \r\n on Windows.
        String newLine = System.getProperty("line.separator");
        result.append(this.getClass().getName());
        result.append(" {");
        result.append(newLine);
        Field[] fields = this.getClass().getDeclaredFields();
        //print field names paired with their values
        for (Field field : fields)
        {
            result.append("  ");
            try
            {
                result.append(field.getName());
                result.append(": ");
                result.append(field.get(this));
            }
            catch (IllegalAccessException ex)
            {
                // If reading a field fails, its line keeps the name and ": " with no value, and
                // the error is printed to standard output.
                System.out.println(ex);
            }
            result.append(newLine);
        }

        result.append("}");
        return result.toString();

    }
}
