/*
 * Base class that gives entities an error field, which Room's @Ignore keeps out of the table.
 */
package com.alvivan.kan.general.entity.base;

import androidx.room.Ignore;

public class BaseEntity {

    @Ignore
    public PostError error;

    public PostError getError() {
        return error;
    }

    public void setError(PostError error) {
        this.error = error;
    }
}
