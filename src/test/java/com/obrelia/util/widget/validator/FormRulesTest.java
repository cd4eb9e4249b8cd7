package com.obrelia.util.widget.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrelia.cpsdk.utils.UtilsKtKt;
import com.obrelia.util.widget.MaskingHelperKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The form engine's field rules and the micro-deposit amount formatting. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    @Test
    public void luhnAcceptsValidCardNumbersOnly() {
        METLuhnValidator luhn = new METLuhnValidator("bad");
        assertTrue(luhn.isValid("4111111111111111", false));
        assertFalse(luhn.isValid("4111111111111112", false));
        assertFalse(luhn.isValid("4111-1111-1111-1111", false));
    }

    @Test
    public void regexLengthAndPhoneRules() {
        assertTrue(new METRegexValidator("^[0-9]{9}$", "bad").isValid("123456789", false));
        assertFalse(new METRegexValidator("^[0-9]{9}$", "bad").isValid("12345678a", false));
        METLengthValidator length = new METLengthValidator(4, 6, "bad");
        assertTrue(length.isValid("12345", false));
        assertFalse(length.isValid("123", false));
        assertFalse(length.isValid("1234567", false));
        assertTrue(new METPhoneNumberValidator("bad").isValid("2065551234", false));
        assertFalse(new METPhoneNumberValidator("bad").isValid("20655512", false));
        assertTrue(new METEmailAddressValidator("bad").isValid("a@b.example", false));
        assertFalse(new METEmailAddressValidator("bad").isValid("a@", false));
    }

    @Test
    public void masksRevealEachSegmentAndTheLettersShown() {
        assertEquals("***-555-1234", MaskingHelperKt.applyMask("M-S3M-L4", "206-555-1234"));
        assertEquals("MIA", MaskingHelperKt.applyMask("F", "MIA"));
    }

    @Test
    public void depositAmountsAreShownAsCents() {
        assertEquals("0.12", UtilsKtKt.getDecimalValue("12"));
        assertEquals("0.5", UtilsKtKt.getDecimalValue(".5"));
        assertEquals("0.07", UtilsKtKt.getDecimalValue("0.07"));
    }
}
