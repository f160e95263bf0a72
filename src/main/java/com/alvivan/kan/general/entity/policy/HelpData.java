/*
 * A Serializable holder for one help entry (id, title, statement) with plain getters and setters,
 * so it can be passed as a Serializable extra. Its fields start as null or 0.
 */
package com.alvivan.kan.general.entity.policy;

import java.io.Serializable;

public class HelpData implements Serializable {

    public long id;
    public String title;
    public String statement;

    public long getId() {
        return id;
    }

    public String getStatement() {
        return statement;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
