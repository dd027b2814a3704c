/*
 * Holds one pickable entry: a display name and a value sent back to listeners, plus a mutable
 * selected flag and an optional badge count, hint and tag.
 */
package com.galrenex.system.pms.util.popuwindow;

public class SheetItem
{
    private String name;
    private String value;
    /**
     * A boxed Boolean. Callers unbox it in if tests, so it must not be set to null.
     */
    private Boolean selected = Boolean.FALSE;
    private int badgeCount = 0;
    private String hint = "";
    private String tag = "";

    public SheetItem(String name, String value, boolean selected)
    {
        this.name = name;
        this.value = value;
        this.selected = selected;
    }

    public SheetItem(String name, String value, boolean selected, int badgeCount, String tag, String preString)
    {
        this.name = name;
        this.value = value;
        this.selected = selected;
        this.badgeCount = badgeCount;
        this.tag = tag;
        // The preString argument is stored as the hint.
        this.hint = preString;
    }


    public String getTag()
    {
        return tag;
    }

    public int getBadgeCount()
    {
        return badgeCount;
    }

    public String getHint()
    {
        return hint;
    }

    public String getValue()
    {
        return value;
    }

    public String getName()
    {
        return name;
    }

    public Boolean isSelected()
    {
        return selected;
    }

    public void setSelected(Boolean selected)
    {
        this.selected = selected;
    }
}
