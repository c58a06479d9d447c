package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Wraps a map so that it can travel in an Intent or Bundle as one Serializable extra.
 */
public class SerializableMap implements Serializable {

    public Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
