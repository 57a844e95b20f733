/*
 * Plain settings holder: each boolean property is read and written directly on inherited
 * SettingsBase fields, while each string property is read from an inherited field but written
 * through the matching SettingsBase setter. Routing the string setters through super keeps any
 * checks or side effects in those base setters in effect, which the boolean setters do not get.
 */
package unnamed;

public class ConnectionSettings extends SettingsBase
{
    /**
     * Its name differs from serialVersionUID, so Java serialization does not read it.
     */
    public static final long SERIAL_VERSION = 1L;

    public ConnectionSettings()
    {
    }

    @Override
    public boolean isActive()
    {
        return active;
    }

    @Override
    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public boolean isLocked()
    {
        return locked;
    }

    @Override
    public boolean isMandatory()
    {
        return mandatory;
    }

    @Override
    public boolean isSelected()
    {
        return selected;
    }

    @Override
    public boolean isShared()
    {
        return shared;
    }

    @Override
    public boolean isValid()
    {
        return valid;
    }

    @Override
    public boolean isVisible()
    {
        return visible;
    }

    /**
     * Boolean setters assign the inherited field directly and do not call a SettingsBase setter,
     * so the change takes effect with no extra logic.
     */
    @Override
    public void setActive(boolean flag)
    {
        active = flag;
    }

    /**
     * String setters defer to SettingsBase, so the base class decides how the value is stored; the
     * getters further down read the inherited fields back.
     */
    @Override
    public void setAddress(String s)
    {
        super.setAddress(s);
    }

    @Override
    public void setAlias(String s)
    {
        super.setAlias(s);
    }

    @Override
    public void setCategory(String s)
    {
        super.setCategory(s);
    }

    @Override
    public void setCode(String s)
    {
        super.setCode(s);
    }

    @Override
    public void setDescription(String s)
    {
        super.setDescription(s);
    }

    @Override
    public void setEnabled(boolean flag)
    {
        enabled = flag;
    }

    @Override
    public void setGroup(String s)
    {
        super.setGroup(s);
    }

    @Override
    public void setLabel(String s)
    {
        super.setLabel(s);
    }

    @Override
    public void setLocked(boolean flag)
    {
        locked = flag;
    }

    @Override
    public void setMandatory(boolean flag)
    {
        mandatory = flag;
    }

    @Override
    public void setName(String s)
    {
        super.setName(s);
    }

    @Override
    public void setNote(String s)
    {
        super.setNote(s);
    }

    @Override
    public void setOwner(String s)
    {
        super.setOwner(s);
    }

    @Override
    public void setPath(String s)
    {
        super.setPath(s);
    }

    @Override
    public void setReference(String s)
    {
        super.setReference(s);
    }

    @Override
    public void setSelected(boolean flag)
    {
        selected = flag;
    }

    @Override
    public void setShared(boolean flag)
    {
        shared = flag;
    }

    @Override
    public void setValid(boolean flag)
    {
        valid = flag;
    }

    @Override
    public void setVisible(boolean flag)
    {
        visible = flag;
    }

    /**
     * Getters return the inherited fields as they are, with no copying or defaulting.
     */
    @Override
    public String getAddress()
    {
        return address;
    }

    @Override
    public String getAlias()
    {
        return alias;
    }

    @Override
    public String getCategory()
    {
        return category;
    }

    @Override
    public String getCode()
    {
        return code;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    @Override
    public String getGroup()
    {
        return group;
    }

    @Override
    public String getLabel()
    {
        return label;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getNote()
    {
        return note;
    }

    @Override
    public String getOwner()
    {
        return owner;
    }

    @Override
    public String getPath()
    {
        return path;
    }

    @Override
    public String getReference()
    {
        return reference;
    }
}
