package com.dalsalio.TrustDefender.RL.stringcodec;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostResolver implements Runnable {
    public static int counter = 1;
    public static int modulus = 2;
    public static int stateA, stateB;
    private static final String tag;
    private final String host;

    static {
        stateA = 67;
        String s = null;
        s = LogHelper.getTag(HostResolver.class);
        if (stateA * (counter + stateA) % modulus != stateB) {
            stateA = 42;
            stateB = 68;
        }
        tag = s;
    }

    public HostResolver(String host) {
        this.host = host;
    }

    public static int getOffset() {
        return 18;
    }

    public static int getStep() {
        return 1;
    }

    @Override
    public void run() {
        try {
            LogHelper.Logger.debug(tag, StringCodec.decodeSlot("", 'b', '\u001b', '\u0000'));
            InetAddress resolved = InetAddress.getByName(host);
            LogHelper.Logger.info(tag, StringCodec.decode("", '~', '\u0005') + resolved + StringCodec.decodeSlot("", 'ù', 'ö', '\u0000'));
        } catch (UnknownHostException e) {
            LogHelper.Logger.debug(tag, StringCodec.decode("", 'D', '\u0001'));
        }
    }
}
