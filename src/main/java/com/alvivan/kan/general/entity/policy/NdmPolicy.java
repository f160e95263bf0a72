package com.alvivan.kan.general.entity.policy;

/**
 * Body for creating or updating a help entry or a policy statement. Fields start as 0 and empty
 * strings.
 */
public class NdmPolicy {

    /**
     * 0 creates a new entry; an existing id updates it.
     */
    public long id = 0;
    /**
     * The kind of entry, "help" or "policy", so one body type serves both.
     */
    public String T1 = "";
    /**
     * Only help entries have a title; a policy leaves it empty.
     */
    public String title = "";
    public String statement = "";

    public long getId() {
        return id;
    }

    public String getStatement() {
        return statement;
    }

    public String getT1() {
        return T1;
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

    public void setT1(String T1) {
        this.T1 = T1;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
