/*
 * Rewrites a regex syntax tree into an equivalent one built from simpler nodes, turning repeat
 * nodes into star, plus, optional and concatenation nodes. It recurses through every child and
 * copies a node only when one of its children changed, so untouched subtrees come back as the same
 * objects. wrapNode keeps that sharing for single-child wrappers.
 */
package unnamed;

import java.util.ArrayList;

public class RegexSimplifier
{
    public static RegexNode simplify(RegexNode regexNode)
    {
        if (regexNode == null) return null;

        RegexNode newNode;
        switch (regexNode.type)
        {
            case ALTERNATION:
            case CONCATENATION:
            case GROUP:
                // Copy-on-write: newNode stays the input until some child changes, then becomes a
                // parentless copy with its own children array, and later children are written into
                // the copy.
                newNode = regexNode;
                for (int i = 0; i < regexNode.children.length; i++)
                {
                    RegexNode child = regexNode.children[i];
                    RegexNode simplified = simplify(child);
                    if (newNode == regexNode && simplified != child)
                    {
                        newNode = new RegexNode(regexNode);
                        newNode.parent = null;
                        newNode.children = ArrayHelper.copyOfRange(regexNode.children, 0, regexNode.children.length);
                    }
                    if (newNode != regexNode)
                    {
                        newNode.children[i] = simplified;
                    }
                }
                return newNode;
            case STAR:
            case PLUS:
            case OPTIONAL:
            {
                RegexNode child = simplify(regexNode.children[0]);
                // Passing the node itself lets wrapNode return it unchanged when the simplified
                // child is the same object.
                return wrapNode(regexNode.type, regexNode.flags, child, regexNode);
            }
            case REPEAT:
                // {0,0} can match only the empty string, so it becomes EMPTY without simplifying
                // the child.
                if (regexNode.min == 0 && regexNode.max == 0)
                {
                    return new RegexNode(RegexNode.Type.EMPTY);
                }
                else
                {
                    RegexNode child = simplify(regexNode.children[0]);
                    // A max of -1 means no upper bound: {0,} becomes child*, {1,} becomes child+,
                    // and {3,}, for example, becomes child child child+.
                    if (regexNode.max == -1)
                    {
                        if (regexNode.min == 0)
                        {
                            return wrapNode(RegexNode.Type.STAR, regexNode.flags, child, null);
                        }
                        else if (regexNode.min == 1)
                        {
                            return wrapNode(RegexNode.Type.PLUS, regexNode.flags, child, null);
                        }
                        else
                        {
                            RegexNode newRegex = new RegexNode(RegexNode.Type.CONCATENATION);
                            ArrayList<RegexNode> repeats = new ArrayList<>();
                            // Each slot holds the same child object rather than a copy, so the
                            // result shares that subtree.
                            for (int i = 0; i < regexNode.min - 1; i++)
                            {
                                repeats.add(child);
                            }
                            repeats.add(wrapNode(RegexNode.Type.PLUS, regexNode.flags, child, null));
                            newRegex.children = repeats.toArray(new RegexNode[repeats.size()]);
                            return newRegex;
                        }
                    }
                    else if (regexNode.min == 1 && regexNode.max == 1)
                    {
                        return child;
                    }

                    ArrayList<RegexNode> repeats = null;
                    if (regexNode.min > 0)
                    {
                        repeats = new ArrayList<RegexNode>();
                        for (int i = 0; i < regexNode.min; i++)
                        {
                            repeats.add(child);
                        }
                    }

                    RegexNode remaining = null;
                    // Nests the max minus min optional copies so each one needs the one before it;
                    // for example, {2,4} of a gives a a (a a?)?, and {0,3} gives (a (a a?)?)? with
                    // no leading copies.
                    if (regexNode.max > regexNode.min)
                    {
                        remaining = wrapNode(RegexNode.Type.OPTIONAL, regexNode.flags, child, null);

                        for (int i = regexNode.min + 1; i < regexNode.max; i++)
                        {
                            RegexNode innerNode = new RegexNode(RegexNode.Type.CONCATENATION);
                            innerNode.children = new RegexNode[]{child, remaining};
                            remaining = wrapNode(RegexNode.Type.OPTIONAL, regexNode.flags, innerNode, null);
                        }

                        if (repeats == null)
                        {
                            return remaining;
                        }

                        repeats.add(remaining);
                    }

                    // When max equals min, only the fixed copies remain; for example, {2,2} gives
                    // a a.
                    if (repeats != null)
                    {
                        RegexNode newRegex = new RegexNode(RegexNode.Type.CONCATENATION);
                        newRegex.children = repeats.toArray(new RegexNode[repeats.size()]);
                        return newRegex;
                    }

                    // Reached only when min is not positive and max is neither -1 nor above min,
                    // for example min 0 with max -2.
                    return new RegexNode(RegexNode.Type.NOTHING);
                }
            default:
                return regexNode;
        }
    }

    // Reuses the child or the old node when wrapping would not change anything
    public static RegexNode wrapNode(RegexNode.Type type, int flags, RegexNode child, RegexNode oldNode)
    {
        // An EMPTY child is returned unwrapped, and a child already of this type with the same
        // 0x20 flag bit is not wrapped again, so (a*)* comes back as a*.
        if (child.type == RegexNode.Type.EMPTY ||
                (type == child.type && (flags & 0x20) == (child.flags & 0x20)))
        {
            return child;
        }
        // Reusing the old node keeps object identity, which lets simplify see an unchanged child
        // and leave the parent uncopied.
        if (oldNode != null && oldNode.type == type &&
                (oldNode.flags & 0x20) == (flags & 0x20) &&
                child == oldNode.children[0])
        {
            return oldNode;
        }
        RegexNode newNode = new RegexNode(type);
        newNode.flags = flags;
        newNode.children = new RegexNode[]{child};
        return newNode;
    }
}
