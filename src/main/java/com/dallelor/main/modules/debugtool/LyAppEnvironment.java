/*
 * Holds the app's server environment as one static value that any class can read or replace; the
 * enum lists the four choices.
 */
package com.dallelor.main.modules.debugtool;

public class LyAppEnvironment {

    /**
     * Starts as Test until switchToProduct or setEnvironment replaces it.
     */
    public static ServerEnvironment environment = ServerEnvironment.Test;

    public enum ServerEnvironment {
        //Dev Dev环境；Test 测试环境； Uat Uat环境；Product 生产环境
        Dev, Test, Uat, Product
    }

    public static synchronized ServerEnvironment switchToProduct() {
        environment = ServerEnvironment.Product;
        return environment;
    }

    public static void setEnvironment(ServerEnvironment env) {
        environment = env;
    }

}
