package com.a.b.a;

public final class config
    extends BaseConfig
{
    AesStringDecoder tables;

    float radius;

    float friction;

    float offset;

    float length;
    
    float startRatio;

    float alpha;

    float scale;

    float description;

    float index;

    float width;

    float height;

    float rotation;

    float speed;

    float duration;

    boolean enabled;

    boolean visible;

    boolean active;

    boolean locked;

    boolean selected;

    boolean hidden;

    boolean paused;

    public config(String code) 
    {
        super(code);
    }
}
