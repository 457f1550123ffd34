// Stand-in for DBFlow (com.raizlabs.android.dbflow), which Maven Central does not serve: a model that saves itself.
// Saved models are kept in memory, one table per model class, until deleted.
package com.raizlabs.android.dbflow.structure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseModel {
    private static final Map<Class<?>, List<BaseModel>> TABLES = new HashMap<>();

    public void save() {
        synchronized (TABLES) {
            List<BaseModel> table = TABLES.computeIfAbsent(getClass(), k -> new ArrayList<>());
            if (!table.contains(this)) {
                table.add(this);
            }
        }
    }

    public void delete() {
        synchronized (TABLES) {
            List<BaseModel> table = TABLES.get(getClass());
            if (table != null) {
                table.remove(this);
            }
        }
    }

    public boolean exists() {
        synchronized (TABLES) {
            List<BaseModel> table = TABLES.get(getClass());
            return table != null && table.contains(this);
        }
    }
}
