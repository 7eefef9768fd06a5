package com.in.psytele;

import android.app.Activity;

import com.in.psytele.activities.ChemistPatientListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(ClinicTestRunner.class)
public class LoginTest {
    @Test
    public void doctorLogsInToTheDrawer() {
        Activity screen = AppDriver.login("drasha", "doctor123");
        assertTrue(screen instanceof NavigationDrawer);
    }

    @Test
    public void chemistLogsInToTheChemistList() {
        Activity screen = AppDriver.login("lotuspharma", "chemist123");
        assertEquals(ChemistPatientListActivity.class, screen.getClass());
    }
}
