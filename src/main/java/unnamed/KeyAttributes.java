/*
 * Holds one keyframe's attribute values and feeds them into attribute setters. Values arrive by
 * integer id through setFloatValue, setValue and setStringValue. Every float starts as NaN,
 * meaning unset. collectAttributeNames reports which names have a value, and applyAttributes
 * pushes each set value into the matching AttributeSetter at this key's inherited position. Every
 * point also carries the shared alpha, motionMode and progress. Custom attributes live in the
 * inherited customValues map, keyed by their bare name. clone and copyAttributes build a fresh
 * instance and fill it through copyFrom.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

import crypto.strings.StringDecoder;

public class KeyAttributes extends KeyAttributeBase {
    public static final int TYPE_ID = 0x03;

    public static final String TAG = StringDecoder.decode("PVC1Pm");

    public String targetName;
    /**
     * -1 marks the frame position as unset; setFloatValue id 401 fills it by converting the float
     * through toInt.
     */
    public int framePosition = -1;
    /**
     * NaN is the "unset" marker for this and the following floats. applyAttributes and
     * collectAttributeNames both skip a field that is still NaN.
     */
    public float rotation = Float.NaN;
    public float translationX = Float.NaN;
    public float translationY = Float.NaN;
    public float translationZ = Float.NaN;
    public float scaleX = Float.NaN;
    public float pivotX = Float.NaN;
    public float elevation = Float.NaN;
    public float rotationX = Float.NaN;
    public float rotationY = Float.NaN;
    public float rotationZ = Float.NaN;
    public float scaleY = Float.NaN;
    public float alphaValue = Float.NaN;
    /**
     * Defaults to 0. setValue id 421 sets it directly, while setStringValue with the same id
     * forces it to 7.
     */
    public int motionMode = 0;
    public String customName = null;
    /**
     * Not an attribute value: it is passed as an extra argument to every setPoint and
     * setCustomPoint call, alongside motionMode and progress.
     */
    public float alpha = Float.NaN;
    public float progress = 0.0f;

    public static final String NAME = StringDecoder.decode("PVC1Pa");

    /**
     * The inherited customValues map must exist before applyAttributes or collectAttributeNames
     * run, since both read it without a null check.
     */
    public KeyAttributes() {
        type = TYPE_ID;
        customValues = new HashMap<>();
    }

    /**
     * For each name with a non-null setter, picks the field by comparing the name against decoded
     * constants. Custom names go to setCustomPoint. Known names whose field is NaN add no point. A
     * name that matches nothing is logged through Log2.report and skipped, and the loop carries
     * on.
     */
    public void applyAttributes(HashMap<String, AttributeSetter> attributeNames) {
        for (String attribute : attributeNames.keySet()) {
            AttributeSetter setter = attributeNames.get(attribute);
            if (setter == null) {
                continue;
            }
            // Custom attributes carry a 7-character prefix before their name.
            if (attribute.startsWith(StringDecoder.decode("PVC1PC"))) {
                // Dropping the first seven characters leaves the bare custom name; a prefixed
                // "Foo" becomes "Foo", which is then looked up in customValues.
                String customAttributeName = attribute.substring(7);
                CustomValue customAttribute = customValues.get(customAttributeName);
                // A custom name with no entry in customValues is skipped without any report.
                if (customAttribute != null) {

                    // Setters for custom names must be AttributeSetter.Builder instances, or this
                    // cast throws ClassCastException.
                    AttributeSetter.Builder builder = (AttributeSetter.Builder) setter;
                    builder.setCustomPoint(position,
                            customAttribute, alpha, motionMode, progress);
                }
                continue;
            }
            if (attribute.equals(StringDecoder.decode("PVC1YR"))) {
                if (!Float.isNaN(translationZ)) {
                    setter.setPoint(position, translationZ,
                            alpha, motionMode, progress);
                }
            } else if (attribute.equals(StringDecoder.decode("PVC1YT"))) {
                if (!Float.isNaN(scaleX)) {
                    setter.setPoint(position, scaleX,
                            alpha, motionMode, progress);
                }
            } else if (attribute.equals(StringDecoder.decode("PVC1YF"))) {
                if (!Float.isNaN(rotation)) {
                    setter.setPoint(position, rotation,
                            alpha, motionMode, progress);
                }
            } else if (attribute.equals(StringDecoder.decode("PVC1Yk"))) {
                if (!Float.isNaN(rotationY)) {
                    setter.setPoint(position, rotationY,
                            alpha, motionMode, progress);
                }
            } else if (attribute.equals(StringDecoder.decode("PVC1YP"))) {
                if (!Float.isNaN(rotationX)) {
                    setter.setPoint(position, rotationX,
                            alpha, motionMode, progress);
                }
            } else if (attribute.equals(StringDecoder.decode("PVC1YY"))) {
                if (!Float.isNaN(elevation)) {
                    setter.setPoint(position, elevation,
                            alpha, motionMode, progress);
                }
            } else if (attribute.equals(StringDecoder.decode("PVC1YV"))) {
                if (!Float.isNaN(scaleY)) {
                    setter.setPoint(position, scaleY,
                            alpha, motionMode, progress);
                }
            } else if (attribute.equals(StringDecoder.decode("PVC1YA"))) {
                if (!Float.isNaN(alphaValue)) {
                    setter.setPoint(position, alphaValue,
                            alpha, motionMode, progress);
                }
            } else if (attribute.equals(StringDecoder.decode("PVC1YH"))) {
                if (!Float.isNaN(translationY)) {
                    setter.setPoint(position, translationY,
                            alpha, motionMode, progress);
                }
            } else if (attribute.equals(StringDecoder.decode("PVC1YO"))) {
                if (!Float.isNaN(translationX)) {
                    setter.setPoint(position, translationX,
                            alpha, motionMode, progress);
                }
            } else if (attribute.equals(StringDecoder.decode("PVC1Ph"))) {
                if (!Float.isNaN(pivotX)) {
                    setter.setPoint(position, pivotX,
                            alpha, motionMode, progress);
                }
            } else if (attribute.equals(StringDecoder.decode("PVC1YB"))) {
                if (!Float.isNaN(rotationZ)) {
                    setter.setPoint(position, rotationZ,
                            alpha, motionMode, progress);
                }
            } else {
                // The unmatched name is wrapped between two decoded pieces to form the logged
                // message.
                String str = StringDecoder.decode("PVC1Y8") + attribute +
                    StringDecoder.decode("PVC1Ye");
                Log2.report(StringDecoder.decode("PVC1Yn"),
                    str);
            }
        }
    }
    /**
     * Delegates to copyAttributes, so it never actually throws CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyAttributes();
    }

    @Override
    public KeyAttributeBase copyAttributes() {
        // A new instance starts with its own empty customValues map before copyFrom runs.
        KeyAttributes keyAttributes = new KeyAttributes();
        keyAttributes.copyFrom(this);
        return keyAttributes;
    }

    @Override
    public int getIdFromName(String name) {
        // Name-to-id resolution is left entirely to KeyTypes.KeyIdLookup.
        return KeyTypes.KeyIdLookup.getId(name);
    }
    @Override
    public void collectAttributeNames(HashSet<String> attributeNames) {
        if (!Float.isNaN(rotation)) {
            attributeNames.add(StringDecoder.decode("PVC1Pi"));
        }
        if (!Float.isNaN(translationX)) {
            attributeNames.add(StringDecoder.decode("PVC1PZ"));
        }
        if (!Float.isNaN(translationY)) {
            attributeNames.add(StringDecoder.decode("PVC1PK"));
        }
        if (!Float.isNaN(translationZ)) {
            attributeNames.add(StringDecoder.decode("PVC1P4"));
        }
        if (!Float.isNaN(scaleX)) {
            attributeNames.add(StringDecoder.decode("PVC1Ps"));
        }
        if (!Float.isNaN(elevation)) {
            attributeNames.add(StringDecoder.decode("PVC1Po"));
        }
        if (!Float.isNaN(rotationX)) {
            attributeNames.add(StringDecoder.decode("PVC1P5"));
        }
        if (!Float.isNaN(pivotX)) {
            attributeNames.add(StringDecoder.decode("PVC1Pc"));
        }
        if (!Float.isNaN(rotationY)) {
            attributeNames.add(StringDecoder.decode("PVC1Pt"));
        }
        if (!Float.isNaN(rotationZ)) {
            attributeNames.add(StringDecoder.decode("PVC1Pj"));
        }
        if (!Float.isNaN(scaleY)) {
            attributeNames.add(StringDecoder.decode("PVC1P7"));
        }
        if (customValues.size() > 0) {
            for (String attribute : customValues.keySet()) {
                attributeNames.add(StringDecoder.decode("PVC1Pv") +
                        attribute);
            }
        }
    }

    @Override
    public void setCustomAttributes(HashMap<String, CustomVariable> customAttributes) {
    }

    @Override
    public boolean setBooleanValue(int id, boolean value) {
        return false;
    }

    @Override
    public boolean setFloatValue(int id, float value) {
        // Returns true when the id names a field of this class. Any other id returns false so the
        // caller knows the value was not taken. For example, id 309 stores the value into scaleX.
        switch (id) {
            case 401:
                framePosition = toInt(value);
                return true;
            case 403:
                rotation = value;
                return true;
            case 304:
                rotationY = toFloat(value);
                return true;
            case 423:
                alpha = toFloat(value);
                return true;
            case  424:
                progress = toFloat(value);
                return true;
            case 416:
                pivotX = toFloat(value);
                return true;
            case 312:
                rotationX = toFloat(value);
                return true;
            case 307:
                translationX = toFloat(value);
                return true;
            case 310:
                translationY = toFloat(value);
                return true;
            case 308:
                translationZ = toFloat(value);
                return true;
            case 309:
                scaleX = toFloat(value);
                return true;
            case 306:
                scaleY = toFloat(value);
                return true;
            case 315:
                alphaValue = toFloat(value);
                return true;
            case 305:
                rotationZ = toFloat(value);
                return true;
            case 311:
                elevation = toFloat(value);
                return true;
        }
        return false;
    }

    @Override
    public boolean setValue(int id, int value) {
        // Ids 421 and 100 are handled here; any other id falls through to the base class.
        switch (id) {
            case 421:
                motionMode = value;
                return true;
            case 100:
                // position is inherited, and applyAttributes uses it as the key for every point it
                // sets.
                position = value;
                return true;
        }
        return super.setValue(id, value);
    }

    @Override
    public boolean setStringValue(int id, String value) {
        // Id 421 is shared with the int setter. The string form records a custom name and switches
        // motionMode to 7.
        switch (id) {
            case 420:
                targetName = value;
                return true;
            case 421:
                motionMode = 7;
                customName = value;
                return true;
            default:
                return super.setStringValue(id, value);
        }
    }

    @Override
    public KeyAttributes copyFrom(KeyAttributeBase src) {
        super.copyFrom(src);

        final KeyAttributes source = (KeyAttributes) src;
        targetName = source.targetName;
        framePosition = source.framePosition;
        motionMode = source.motionMode;
        alpha = source.alpha;
        progress = source.progress;
        alphaValue = source.alphaValue;
        rotation = source.rotation;
        translationX = source.translationX;
        translationY = source.translationY;
        pivotX = source.pivotX;
        translationZ = source.translationZ;
        scaleX = source.scaleX;
        elevation = source.elevation;
        rotationX = source.rotationX;
        rotationY = source.rotationY;
        rotationZ = source.rotationZ;
        scaleY = source.scaleY;
        return this;
    }
}
