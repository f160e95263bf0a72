/*
 * A Serializable holder for one policy statement and its id. Unlike HelpData, it has no title
 * field.
 */
package com.alvivan.kan.general.entity.policy;

import java.io.Serializable;

public class PolicyData implements Serializable {

    public long id;
    public String statement;

    public long getId() {
        return id;
    }

    public String getStatement() {
        return statement;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }
}
