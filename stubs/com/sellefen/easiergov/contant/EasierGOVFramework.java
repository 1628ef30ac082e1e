// Stand-in for the governance framework's handle, which the host provides: one shared instance.
package com.sellefen.easiergov.contant;

public class EasierGOVFramework {

    private static final EasierGOVFramework INSTANCE = new EasierGOVFramework();

    public static EasierGOVFramework getInstance() {
        return INSTANCE;
    }

}
