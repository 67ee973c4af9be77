// Stand-in for Create 6.0.
package com.simibubi.create.infrastructure.config;

public class AllConfigs {
    private static final CServer SERVER = new CServer();

    public static CServer server() { return SERVER; }
}
