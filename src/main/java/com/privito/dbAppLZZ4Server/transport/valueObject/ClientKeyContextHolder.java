/*
 * Keeps a client key in a ThreadLocal, so only the thread that set it can see it. clearClientKey
 * removes it so that a reused thread does not carry it over.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject;

public class ClientKeyContextHolder {
	private static final ThreadLocal<String> holder  = new ThreadLocal<String>();

    public static void setClientKey(String clientKey) {
    	holder.set(clientKey);
    }
    
    public static String getClientKey() {
        return holder.get();
    }
    
    public static void clearClientKey() {
    	holder.remove();
    }
}
