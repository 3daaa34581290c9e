/*
 * Feeds fixed ID numbers and names to IDCard's two checks, which return an empty string when the
 * input passes and a message otherwise.
 */
package com.cyrotec.app.mass.user.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the real-name input page runs on each keystroke (on the upper-cased number). */
@RunWith(RobolectricTestRunner.class)
public class IDCardTest {
    private final IDCard card = new IDCard();

    @Test
    public void acceptsAValidNumberAndRejectsAWrongCheckCharacter() {
        // An upper-case X is accepted as the check character; the next number's 29 February falls
        // in 2000, a leap year, unlike the 1900 case below.
        assertEquals("", card.getIdNumberError("11010519491231002X"));
        assertEquals("", card.getIdNumberError("310115200002294567"));
        // Each rejected number here differs from an accepted one only in its last, check
        // character.
        assertNotEquals("", card.getIdNumberError("110105194912310021"));
        assertNotEquals("", card.getIdNumberError("310115200002294568"));
    }

    @Test
    public void rejectsWrongLengthRegionAndBirthDate() {
        assertNotEquals("", card.getIdNumberError(""));
        // Seventeen characters, one short of the full length; the next case has a valid length but
        // an unknown region.
        assertNotEquals("", card.getIdNumberError("11010519491231002"));
        assertNotEquals("", card.getIdNumberError("99010519491231002X"));
        // 1900-02-29 does not exist; the check character is right for the rest.
        assertNotEquals("", card.getIdNumberError("110105190002290017"));
    }

    @Test
    public void namesAreTwoOrMoreChineseCharacters() {
        assertEquals("", card.getNameError("张三"));
        // A middle dot between the parts of a name is allowed, while a single character and Latin
        // letters are not.
        assertEquals("", card.getNameError("阿依·买买提"));
        assertNotEquals("", card.getNameError("张"));
        assertNotEquals("", card.getNameError("Zhang San"));
    }
}
