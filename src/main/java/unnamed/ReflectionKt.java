/*
 * Forwards reflection requests to one shared ReflectionFactory, chosen once when the class loads:
 * the static initializer tries to create a ReflectionFactoryImpl and falls back to a plain
 * ReflectionFactory if that fails. The typeOf and typeOfNullable families turn a class or
 * classifier, plus optional type projections, into a type via createType. The two families differ
 * only in the nullability flag they pass. kClasses converts arrays element by element, and most
 * other methods pass their arguments straight to the factory method of the same purpose.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;

import util.crypto.StringDecoder;

public class ReflectionKt {
   public static final String LABEL = StringDecoder.decode("PVCuFw");
   /**
    * Set exactly once in the static initializer and never null afterwards, because the fallback
    * replaces a failed creation.
    */
   public static final ReflectionFactory factory;
   /**
    * A shared zero-length result for kClasses, so empty inputs do not allocate a new array on each
    * call.
    */
   public static final TypeConverter[] EMPTY_TYPES;

   @SinceKotlin(
      version = "1.4"
   )
   public static ClassifierInfo typeOf(VisibilityOwner classifier) {
      // Wraps the classifier with no type arguments and false as the nullability flag.
      // typeOfNullable passes true instead, and that flag is the only difference between the two
      // families.
      return factory.createType(classifier, Collections.EMPTY_LIST, false);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static ClassifierInfo typeOf(Class klass) {
      // The Class is first turned into a classifier by kClassFor, then typed the same way as in
      // the classifier overload.
      return factory.createType(factory.kClassFor(klass), Collections.EMPTY_LIST, false);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static ClassifierInfo typeOf(Class klass, TypeProjection2 arg1) {
      return factory.createType(factory.kClassFor(klass), Collections.singletonList(arg1), false);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static ClassifierInfo typeOf(Class klass, TypeProjection2 arg1, TypeProjection2 arg2) {
      // The two projections keep their order, so arg1 becomes the first type argument and arg2 the
      // second.
      return factory.createType(factory.kClassFor(klass), Arrays.asList(new TypeProjection2[]{arg1, arg2}), false);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static ClassifierInfo typeOf(Class klass, TypeProjection2... args) {
      // Handles any count of projections by passing the varargs array through ArrayHelpers.asList.
      return factory.createType(factory.kClassFor(klass), ArrayHelpers.asList(args), false);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static TypeParameterDescriptor memberProperty(Object receiver, String name, MemberOwner type, boolean mutable) {
      return factory.memberProperty(receiver, name, type, mutable);
   }

   public static TypeConverter kClass(Class jClass) {
      return factory.kClass(jClass);
   }

   public static TypeConverter kClass(Class jClass, String simpleName) {
      return factory.kClass(jClass, simpleName);
   }

   public static FunctionInfo kPackage(PackageReference reference) {
      return factory.kPackage(reference);
   }

   public static TypeConverter kClassFor(Class clazz) {
      return factory.kClassFor(clazz);
   }

   public static TypeConverter kClassFor(Class clazz, String simpleName) {
      return factory.kClassFor(clazz, simpleName);
   }

   public static TypeConverter[] kClasses(Class[] classes) {
      int length = classes.length;
      // A zero-length input returns the shared EMPTY_TYPES, so every such call receives the same
      // array instance.
      if(length == 0) {
         return EMPTY_TYPES;
      } else {
         TypeConverter[] result = new TypeConverter[length];

         // Each slot i is filled from classes[i] through kClassFor, so for two classes the result
         // holds two converters in the same order.
         for(int i = 0; i < length; ++i) {
            Class it = classes[i];
            result[i] = factory.kClassFor(it);
         }

         return result;
      }
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static KClassifierBase functionClass(Class n) {
      // Unlike functionClassNamed, this passes a fixed decoded string as the simple name rather
      // than one supplied by the caller.
      return factory.functionClassNamed(n, StringDecoder.decode("PVCuFb"));
   }

   public static KClassifierBase functionClassNamed(Class n, String simpleName) {
      return factory.functionClassNamed(n, simpleName);
   }

   @SinceKotlin(
      version = "1.6"
   )
   public static ClassifierInfo nullableType(ClassifierInfo type) {
      return factory.nullableType(type);
   }

   public static FunctionBase reflectFunction(FunctionReference reference) {
      return factory.reflectFunction(reference);
   }

   public static ValueBinding reflectProperty(PropertyRef reference) {
      return factory.reflectProperty(reference);
   }

   public static MutablePropertyBase reflectPropertyRef(MutablePropertyRef reference) {
      return factory.reflectPropertyRef(reference);
   }

   @SinceKotlin(
      version = "1.6"
   )
   public static ClassifierInfo notNullType(ClassifierInfo type) {
      return factory.notNullType(type);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static ClassifierInfo typeOfNullable(VisibilityOwner classifier) {
      return factory.createType(classifier, Collections.EMPTY_LIST, true);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static ClassifierInfo typeOfNullable(Class klass) {
      return factory.createType(factory.kClassFor(klass), Collections.EMPTY_LIST, true);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static ClassifierInfo typeOfNullable(Class klass, TypeProjection2 arg1) {
      return factory.createType(factory.kClassFor(klass), Collections.singletonList(arg1), true);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static ClassifierInfo typeOfNullable(Class klass, TypeProjection2 arg1, TypeProjection2 arg2) {
      return factory.createType(factory.kClassFor(klass), Arrays.asList(new TypeProjection2[]{arg1, arg2}), true);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static ClassifierInfo typeOfNullable(Class klass, TypeProjection2... args) {
      return factory.createType(factory.kClassFor(klass), ArrayHelpers.asList(args), true);
   }

   @SinceKotlin(
      version = "1.6"
   )
   public static ClassifierInfo intersectionType(ClassifierInfo first, ClassifierInfo second) {
      return factory.intersectionType(first, second);
   }

   public static TypeParameterOwnerResult typeParameterOf(TypeParameterOwner owner) {
      return factory.typeParameterOf(owner);
   }

   public static TypeParameterVariance typeParameterVariance(TypeParameterKey key) {
      return factory.typeParameterVariance(key);
   }

   public static TypeParameterRef typeParameterRef(TypeParameterHolder holder) {
      return factory.typeParameterRef(holder);
   }

   @SinceKotlin(
      version = "1.3"
   )
   public static String renderType(TypeRenderable renderable) {
      return factory.renderType(renderable);
   }

   @SinceKotlin(
      version = "1.1"
   )
   public static String renderTypeParameter(LambdaBase lambda) {
      return factory.renderTypeParameter(lambda);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static void setTypeArgument(TypeParameterDescriptor descriptor, ClassifierInfo type) {
      // A single type becomes a one-element list, so it reaches the same factory call as
      // setTypeArguments.
      factory.setTypeArguments(descriptor, Collections.singletonList(type));
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static void setTypeArguments(TypeParameterDescriptor descriptor, ClassifierInfo... types) {
      factory.setTypeArguments(descriptor, ArrayHelpers.asList(types));
   }

   static {
      ReflectionFactory impl;
      try {
         // Class.newInstance runs the no-argument constructor. Only the three exception types
         // caught below trigger the fallback; anything else thrown here propagates out of the
         // static initializer.
         impl = (ReflectionFactory)ReflectionFactoryImpl.class.newInstance();
      } catch (ClassCastException e) {
         impl = null;
      } catch (IllegalAccessException e) {
         impl = null;
      } catch (InstantiationException e) {
         impl = null;
      }

      // Fall back to the plain factory when the implementation cannot be created
      factory = impl == null ? new ReflectionFactory() : impl;
      // Created after the factory is chosen; kClasses returns it for zero-length input.
      EMPTY_TYPES = new TypeConverter[0];
   }
}
