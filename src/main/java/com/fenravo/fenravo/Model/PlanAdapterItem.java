/*
 * Wraps one entry of a plan list as either a header or a path, tagged by ItemType. Each
 * constructor sets the type and at most one payload: a PlanHeader, a PlanPath or neither. The
 * unused payload stays null, so readers should check getItemType before reading one.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.plan.PlanPath;

public class PlanAdapterItem {

    public enum ItemType {
        HEADER,
        PATH
    }

    ItemType itemType;
    PlanHeader planHeader;
    PlanPath planPath;

    /**
     * Leaves both planHeader and planPath null.
     */
    public PlanAdapterItem(ItemType itemType) {
        this.itemType = itemType;
    }

    public PlanAdapterItem(ItemType itemType, PlanHeader header) {
        this.planHeader = header;
        this.itemType = itemType;
    }

    public PlanAdapterItem(ItemType itemType, PlanPath path) {
        this.itemType = itemType;
        this.planPath = path;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public PlanHeader getPlanHeader() {
        return planHeader;
    }

    public void setPlanHeader(PlanHeader planHeader) {
        this.planHeader = planHeader;
    }

    public PlanPath getPlanPath() {
        return planPath;
    }

    public void setPlanPath(PlanPath planPath) {
        this.planPath = planPath;
    }
}
