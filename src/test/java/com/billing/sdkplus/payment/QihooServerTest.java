/*
 * Checks the two asynchronous server calls behind the Qihoo path, UserInfoFetcher.fetch and
 * OrderRequest.requestOrder. Each call hands its answer to a callback that appends to a list. The
 * test polls with await until the list grows, then asserts on that entry. A good answer carries an
 * id starting with "360". A bad input still calls back, but with null, so the list grows by one
 * and the null sits at the next index.
 */
package com.billing.sdkplus.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.billing.sdkplus.ServerTest;
import com.billing.sdkplus.account.UserInfoFetcher;
import com.billing.sdkplus.entity.OrderInfo;
import com.billing.sdkplus.entity.ProductInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class QihooServerTest extends ServerTest {
    @Test
    public void userInfoComesFromTheServerAndIsNullOnError() {
        List<ProductInfo> infos = new ArrayList<>();
        // infos::add is the callback, so the list size counts how many answers have arrived; await
        // polls because the answer comes later than fetch returns.
        UserInfoFetcher.create().fetch("token-a", infos::add);
        await(() -> infos.size() == 1);
        assertTrue(infos.get(0).getId().startsWith("360"));
        UserInfoFetcher.create().fetch("", infos::add);
        await(() -> infos.size() == 2);
        assertNull(infos.get(1));
    }

    @Test
    public void orderGetsIdAndNotifyUrlOrNullOnFailure() {
        List<OrderInfo> orders = new ArrayList<>();
        OrderInfo order = new OrderInfo();
        order.setUid360("36012345678");
        order.setAmount("600");
        order.setProductId("001");
        OrderRequest.create().requestOrder(app, order, orders::add);
        await(() -> orders.size() == 1);
        assertTrue(orders.get(0).getOrderId().startsWith("360"));
        assertEquals("http://billing.example/?ct=pay_360&ac=notify", orders.get(0).getNotifyUrl());

        // Unlike the first order, this one never gets setUid360, and the callback is expected to
        // receive null for it.
        OrderInfo bad = new OrderInfo();
        bad.setAmount("600");
        OrderRequest.create().requestOrder(app, bad, orders::add);
        await(() -> orders.size() == 2);
        assertNull(orders.get(1));
    }
}
