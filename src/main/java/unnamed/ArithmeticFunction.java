/*
 * Evaluates arithmetic built-ins by name. createFunction maps the name to a FunctionName, checks
 * the argument count, evaluates each argument through the Scope and combines the results. The
 * constructor registers the ten handled names in the inherited handlers collection. Names the
 * switch does not match go past it to ensureNameAvailable.
 */
package unnamed;

import java.util.List;

public final class ArithmeticFunction extends AbstractFunctionRegistry {
    @Override
    public final Value2 createFunction(String functionName, Scope context, List<Value2> args) {
        FunctionName func = FunctionHelper.fromName(functionName);
        switch (func) {
            case ADD:
                FunctionHelper.checkArgCount(FunctionName.ADD, 2, args);
                Value2 value1 = context.evaluate(args.get(0));
                Value2 value2 = context.evaluate(args.get(1));
                // Addition is numeric only when neither operand is undefined or a string.
                // Otherwise both operands are turned into strings and concatenated. For example, 2
                // and 3 give 5, while "2" and 3 give the concatenation of their string forms.
                if (!(value1 instanceof UndefinedValue || value1 instanceof StringValue
                        || value2 instanceof UndefinedValue || value2 instanceof StringValue)) {
                    return new NumberValue(value1.toNumber() + value2.toNumber());
                } else {
                    String str1 = StringConcat.concat(value1.toStringValue(), value2.toStringValue());
                    return new StringValue(str1);
                }
            case DIVIDE:
                FunctionHelper.checkArgCount(FunctionName.DIVIDE, 2, args);
                // Java evaluates operands left to right, so the first argument is always evaluated
                // before the second, in this case and in the two below.
                return new NumberValue(context.evaluate(args.get(0)).toNumber() / context.evaluate(args.get(1)).toNumber());
            case MODULO:
                FunctionHelper.checkArgCount(FunctionName.MODULO, 2, args);
                return new NumberValue(context.evaluate(args.get(0)).toNumber() % context.evaluate(args.get(1)).toNumber());
            case MULTIPLY:
                FunctionHelper.checkArgCount(FunctionName.MULTIPLY, 2, args);
                return new NumberValue(context.evaluate(args.get(0)).toNumber() * context.evaluate(args.get(1)).toNumber());
            case NEGATE:
                FunctionHelper.checkArgCount(FunctionName.NEGATE, 1, args);
                value1 = context.evaluate(args.get(0));
                return new NumberValue(value1.toNumber() * -1.0d);
            case PAIR_LEFT:
            case PAIR_RIGHT:
                // Both pair names share this case, so the count check goes by the given name. Both
                // arguments are evaluated in order, and the first argument's value is returned for
                // either name.
                FunctionHelper.checkArgCountByName(functionName, 2, args);
                value1 = context.evaluate(args.get(0));
                // The second argument is evaluated only for its side effects
                context.evaluate(args.get(1));
                return value1;
            case UNARY_PLUS:
            // The evaluated argument is returned as it is, without being converted to a number.
            case IDENTITY:
                FunctionHelper.checkArgCountByName(functionName, 1, args);
                return context.evaluate(args.get(0));
            case SUBTRACT:
                FunctionHelper.checkArgCount(FunctionName.SUBTRACT, 2, args);
                value1 = context.evaluate(args.get(0));
                // Subtraction adds the left operand to the negated right operand. For example, 7
                // and 2 give -2.0 and then 5.0. The left argument is evaluated first.
                NumberValue negated = new NumberValue(context.evaluate(args.get(1)).toNumber() * -1.0d);
                return new NumberValue(negated.value + value1.toNumber());

        }
        ensureNameAvailable(functionName);
        throw null;
    }

    public ArithmeticFunction() {
        handlers.add(FunctionName.ADD);
        handlers.add(FunctionName.DIVIDE);
        handlers.add(FunctionName.MODULO);
        handlers.add(FunctionName.MULTIPLY);
        handlers.add(FunctionName.NEGATE);
        handlers.add(FunctionName.PAIR_LEFT);
        handlers.add(FunctionName.PAIR_RIGHT);
        handlers.add(FunctionName.UNARY_PLUS);
        handlers.add(FunctionName.IDENTITY);
        handlers.add(FunctionName.SUBTRACT);
    }
}
