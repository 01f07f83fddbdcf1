/*
 * Holds a product record of identifiers, text, reward data and display order; only the public name
 * and title are reachable directly, and toString exposes the rest.
 */
package com.a.c.e;

import org.json.simple.JSONObject;

public final class ProductIAP {
    private String id;
    private String code;
    public String name;
    private String description;
    private String type;
    public String title;
    private String productId;
    private String rewardType;
    private Integer rewardAmount;
    private JSONObject rewardPayload;
    private boolean featured;
    private int sortOrder;

    @Override
    public final String toString() {
        // Omits title; null fields print as the word null, quoted for strings.
        return "ProductIAP{id='" + id + "', code='" + code + "', name='" + name + "', description='" + description + "', type='" + type + "', productId='" + productId + "', rewardType='" + rewardType + "', rewardAmount=" + rewardAmount + ", rewardPayload=" + rewardPayload + ", featured=" + featured + ", sortOrder=" + sortOrder + "}";
    }
}
