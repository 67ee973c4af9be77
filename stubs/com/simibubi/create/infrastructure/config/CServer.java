// Stand-in for Create 6.0.
package com.simibubi.create.infrastructure.config;

public class CServer {
    public final CKinetics kinetics = new CKinetics();
}
