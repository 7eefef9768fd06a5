package com.in.psytele.responsepojo;

/**
 * Plain in-memory row of Appt_Locatl_listAdapter: a name with a check box; no Gson mapping.
 */
public class AppointmentLocalData {

    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
