package com.billing.sdkplus.channel;

/**
 * MM三网：与MM计费相同
 */
public class MmThreeNetSdk extends MmPayChannel {
}
