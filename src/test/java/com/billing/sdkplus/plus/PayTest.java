/*
 * Runs doPay for one channel id at a time and checks the last pay result. pay() restarts
 * BillingPlus with the id as both sdk_id and platform_id, clears results, calls doPay, then calls
 * drive() so flows that open screens for a result can answer. StandIn's paying flag switches each
 * channel between its unpaid status (1 or 2, depending on the channel) and 0.
 */
package com.billing.sdkplus.plus;

import static org.junit.Assert.assertEquals;

import com.billing.sdkplus.cache.CacheStore;
import com.billing.sdkplus.util.TestConfig;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import standin.StandIn;

public class PayTest extends PlusTest {
    /**
     * For these ids the stored sdkId becomes 28 some time after start, so pay waits for that
     * before paying.
     */
    private static final List<String> FOUR_NET = Arrays.asList("18", "43", "33", "35");

    private String pay(String sdkId, String paycode) throws Exception {
        start(sdkId, sdkId);
        if (FOUR_NET.contains(sdkId)) {
            await(() -> "28".equals(CacheStore.get(app, "sdkId", "active_type")));
        }
        // Cleared after start so that results from startup never count as the pay result; the last
        // entry is returned.
        results.clear();
        plus.doPay(game, paycode);
        drive();
        await(() -> !results.isEmpty());
        return results.get(results.size() - 1);
    }

    @Test
    public void everyChannelAnswersUnpaidThroughItsStandIn() throws Exception {
        String[] failed = {"13", "27", "36", "28", "44", "47", "38", "48", "50", "22", "18", "43", "33", "35"};
        String[] cancelled = {"23", "1", "2", "26", "17", "45", "6", "32", "30", "41", "46", "31", "21", "9",
            "12", "16", "34", "39", "24", "25"};
        for (String id : failed) {
            assertEquals(id, "pay:1:600:001", pay(id, "001"));
        }
        for (String id : cancelled) {
            assertEquals(id, "pay:2:600:001", pay(id, "001"));
        }
        // Channel 51 reports the price as 6.0 for the 600 that the other channels report.
        assertEquals("pay:2:6.0:001", pay("51", "001"));
    }

    @Test
    public void everyChannelAnswersPaidWhenItsStandInPays() throws Exception {
        StandIn.setPaying(true);
        // On 27 a paid result carries 30000000000101 in place of the paycode 001.
        assertEquals("pay:0:600:30000000000101", pay("27", "001"));
        for (String id : new String[] {"13", "36", "28", "44", "47", "38", "48", "22", "18", "43", "33",
            "35", "23", "1", "2", "26", "17", "45", "6", "32", "30", "41", "46", "31", "21", "9", "12", "16", "34",
            "39", "24", "25"}) {
            assertEquals(id, "pay:0:600:001", pay(id, "001"));
        }
        // Paycode 002 is priced 1000.
        assertEquals("pay:0:1000:002", pay("36", "002"));
    }

    @Test
    public void payIsLoggedAndRefusedForEmptyPriceOrUnknownChannel() throws Exception {
        // 003 has no price, so pay answers 1 with an empty price, yet a type 3 log with prop_id
        // 003 still reaches the server.
        assertEquals("pay:1::003", pay("36", "003"));
        await(() -> server.logs.stream().anyMatch(l -> "3".equals(l.optString("type"))
                && "003".equals(l.optString("prop_id"))));
        // An unknown channel, 99, answers status 2.
        assertEquals("pay:2:600:001", pay("99", "001"));
    }

    @Test
    public void networkReleasePathInitsAndPaysAfterAskingTheNetwork() throws Exception {
        // With network_release set to "1", drive runs inside the await because this flow needs
        // repeated rounds before it answers; two requests reach the path null/null.
        TestConfig.set("network_release", "1");
        start("26", "26");
        await(() -> "26".equals(CacheStore.get(app, "sdkId", "active_type")));
        plus.doPay(game, "001");
        await(() -> {
            drive();
            return !results.isEmpty();
        });
        assertEquals("pay:2:600:001", results.get(0));
        assertEquals(2, server.received.stream().filter(r -> r.startsWith("null/null")).count());
    }
}
