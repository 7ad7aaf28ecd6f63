/*
 * Checks the shared utility rules against fixed inputs. These are money and sales-count texts,
 * phone and name checks, the one-second tap filter, date texts, and MD5 digests. Most checks are
 * pure calls. The tap filter keeps its last time in a static field, so that test resets it first
 * and sleeps between taps.
 */
package com.pelrotra.zfand.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * The money, sales, phone, date and digest rules that the screens show and the requests sign with.
 */
public class RulesTest {

    @Test
    public void moneyAndSalesTexts() {
        // A long decimal rounds to two places: 19.899999… becomes 19.90.
        assertEquals("19.90", TextNumUtils.formatText("19.899999999999999"));
        // 0.07 × 100 in double is 7.000000000000001, which must still show as "7.00".
        assertEquals("7.00", TextNumUtils.formatText(String.valueOf(0.07 * 100)));
        // With six digits, 0.1234567 rounds its seventh digit up to 0.123457.
        assertEquals("0.123457", TextNumUtils.formatText("0.1234567", TextNumUtils.digitsize6));
        // A text that is not a number comes back unchanged.
        assertEquals("暂无", TextNumUtils.formatText("暂无"));
        assertEquals("9999", TextNumUtils.converString(9999));
        // Counts of 10000 and up show in 万 with one decimal cut off, not rounded: 12999 gives
        // 1.2万, not 1.3万. A whole 20000 drops the ".0".
        assertEquals("1.2万", TextNumUtils.converString(12999));
        assertEquals("2万", TextNumUtils.converString(20000));
    }

    @Test
    public void phoneAndNameChecks() {
        assertTrue(FormatUtils.isMobileNO("13912345678"));
        // A second digit of 2 is refused; so is a ten-digit number.
        assertFalse(FormatUtils.isMobileNO("12912345678"));
        assertFalse(FormatUtils.isMobileNO("1391234567"));
        assertEquals("139****5678", FormatUtils.phoneNum("13912345678"));
        // Only an eleven-digit number is masked; a shorter one is returned as is.
        assertEquals("12345", FormatUtils.phoneNum("12345"));
        assertTrue(FormatUtils.compileExChar("张三"));
        assertFalse(FormatUtils.compileExChar("张三#"));
    }

    @Test
    public void secondTapWithinASecondIsDropped() throws Exception {
        Field lastClick = ClickFilterUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // The static last-click time is reset by reflection so taps from other tests cannot make
        // the first call look too soon.
        lastClick.set(null, 0L);
        // The first tap passes (false), an immediate second one is dropped (true), and one after
        // 1000 ms passes again.
        assertFalse(ClickFilterUtils.filter());
        assertTrue(ClickFilterUtils.filter());
        Thread.sleep(1000);
        assertFalse(ClickFilterUtils.filter());
    }

    @Test
    public void dates() {
        Calendar may = Calendar.getInstance();
        may.set(2024, Calendar.MAY, 1, 10, 5, 9);
        assertEquals("2024-05-01 10:05:09", TimeUtils.formatData(may.getTimeInMillis()));
        // 36 hours between the two times gives "1": whole days, with the remaining 12 hours
        // dropped.
        assertEquals("1", TimeUtils.getDatePoor(36 * 3600 * 1000L, 0));
        assertTrue(TimeUtils.isToday(System.currentTimeMillis()));
        // The same time a day earlier is not today.
        assertFalse(TimeUtils.isToday(System.currentTimeMillis() - 24 * 3600 * 1000L));
    }

    @Test
    public void md5OfKnownTexts() {
        // Digests come as 32 lowercase hex characters, and an empty input still gives one.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.md5(""));
    }
}
