/*
 * Pairs a registered OptionRegistry entry with two caller-supplied long time values; the
 * constructor resolves the entry by id, and toString prints all three fields.
 */
package com.app.core.data.option;

public final class OptionInfo {

    public OptionRegistry optionInfoTemplate;
    public long startTime;
    public long timeRemaining;

    public OptionInfo(int optionId, long startTime, long timeRemaining) {
        // Gets null when no entry with this id was registered first, so registration must come
        // before construction.
        this.optionInfoTemplate = OptionRegistry.find(optionId);
        this.startTime = startTime;
        this.timeRemaining = timeRemaining;
    }

    @Override
    public final String toString() {
        final StringBuffer sb = new StringBuffer("OptionInfo{");
        sb.append("optionInfoTemplate=").append(optionInfoTemplate);
        sb.append(", startTime=").append(startTime);
        sb.append(", timeRemaining=").append(timeRemaining);
        sb.append('}');
        return sb.toString();
    }
}
