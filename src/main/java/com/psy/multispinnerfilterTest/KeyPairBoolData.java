package com.psy.multispinnerfilterTest;

/**
 * One row of a MultiSpinnerSearch: an id, the name shown, whether it is checked, and the history
 * id the app saves for it.
 */
public class KeyPairBoolData {

    private int id;
    private String name;
    private boolean selected;
    private int allHisID;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getAllHisID() {
        return allHisID;
    }

    public void setAllHisID(int allHisID) {
        this.allHisID = allHisID;
    }
}
