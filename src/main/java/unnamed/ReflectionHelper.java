package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import runtime.crypto.StringDecoder;
import runtime.reflect.MethodLookup;

/**
 * Helper for Reflection related operations.
 */
public class ReflectionHelper {

	@Deprecated
	public ReflectionHelper() {
	}
	
	/**
	 * @see #invokePublic(Object, String, Object[], Class[])
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokePublicNoArgs(Object instance, String methodName) 
			throws NoSuchMethodException, IllegalAccessException,	InvocationTargetException {
		
		// A null parameterTypes becomes an empty array, so only a method with no parameters can
		// match.
		return invokeResolved(instance, false, methodName, ArrayUtils2.EMPTY_OBJECTS, null); 
		
	}
	
	/**
	 * Parameter types are taken from the classes of {@code args}.
	 * @see #invokePublic(Object, String, Object[], Class[])
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokePublicWithArgs(Object instance, String methodName, Object ... args) 
			throws NoSuchMethodException, IllegalAccessException,	InvocationTargetException {
		
		Object[] argsArray = ArrayUtils2.nullToEmpty(args, ArrayUtils2.EMPTY_OBJECTS);
		// Types come from the arguments' runtime classes. A subclass argument therefore needs the
		// assignable fallback in findPublicMethod.
		Class<?>[] parameterTypes = ClassUtils.toClassArray(argsArray);
		return invokeResolved(instance, false, methodName, argsArray, parameterTypes);
		
	}

	/**
	 * Helper to invoke public methods.
	 * @param instance instance of an object
	 * @param methodName public method that has to invoke
	 * @param args arguments if method accepts any arguments, {@link ArrayUtils2#EMPTY_OBJECTS} can be passed
	 * @param parameterTypes method signature params
	 * @return Results returned from invoked method
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokePublic(Object instance, String methodName, Object [] args, Class<?>[] parameterTypes) 
			throws NoSuchMethodException, IllegalAccessException,	InvocationTargetException {
	
		return invokeResolved(instance, false, methodName, args, parameterTypes);
		
	}
	
	/**
	 * Invokes a no-argument method; when {@code accessible} is set, declared methods are
	 * searched and made accessible.
	 * @param instance - an object to invoke 
	 * @param accessible - whether declared, non-public methods may be used
	 * @param methodName - name of the method
	 * @return object returned by invocation, or null.
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * 
	 * @see java.lang.reflect.AccessibleObject#setAccessible(boolean)
	 */
	public static Object invokeMaybeAccessible(Object instance, boolean accessible, String methodName) 
			throws NoSuchMethodException, IllegalAccessException,	InvocationTargetException {
		
		return invokeResolved(instance, accessible, methodName, ArrayUtils2.EMPTY_OBJECTS, null);
		
	}
	
	/**
	 * The overload of {@link #invokeMaybeAccessible(Object, boolean, String)}.
	 * {@code parameterTypes} passed implicitly from {@code args}.
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokeMaybeAccessibleWithArgs(Object instance, boolean accessible
			,String methodName, Object ... args) 
			throws NoSuchMethodException, IllegalAccessException,	InvocationTargetException {
		
		Object[] argsArray = ArrayUtils2.nullToEmpty(args, ArrayUtils2.EMPTY_OBJECTS);
		Class<?>[] parameterTypes = ClassUtils.toClassArray(argsArray);
		return invokeResolved(instance, accessible, methodName, argsArray, parameterTypes);
	}
	
	/**
	 * Invokes method as per provided args and arg types. With {@code accessible} set,
	 * declared (also non-public) methods are searched and made accessible.
	 * @param instance
	 * @param accessible
	 * @param methodName
	 * @param args
	 * @param parameterTypes
	 * @return
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokeResolved(Object instance, boolean accessible
			, String methodName, Object [] args, Class<?>[] parameterTypes) 
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		
		// The instance must be non-null. Lookup uses its runtime class, not the declared type of
		// the reference.
		Objects.requireNonNull(instance, StringDecoder.decode("PVCfWm"));
		
		Class<?>[] parameters = ArrayUtils2.nullToEmptyClasses(parameterTypes);
		Object[] arguments = ArrayUtils2.nullToEmpty(args, ArrayUtils2.EMPTY_OBJECTS);
		Class<? extends Object> clazz = instance.getClass();
		Method method = null;
		String msg;
		// With accessible set, declared methods anywhere in the hierarchy are searched.
		// setAccessible allows private ones to be called. findDeclaredMethod may throw
		// IllegalStateException when the closest matches are ambiguous.
		if(accessible) {
			method = findDeclaredMethod(clazz, methodName, parameters);
			if(method != null && !method.isAccessible()) {
				method.setAccessible(true);
			}
			msg = StringDecoder.decode("PVCfWi");
		} else {
			method = findPublicMethod(clazz, methodName, parameters);
			msg = StringDecoder.decode("PVCfWZ");
		}
 		// Both branches end here when nothing matched. The message names the method and the
 		// instance's class.
 		if(method == null) {
 			throw new NoSuchMethodException(msg + methodName + StringDecoder.decode("PVCfWK") + clazz.getName());
 		}
		// Arguments are packed into the varargs array first, so callers can pass varargs unpacked.
		return method.invoke(instance, prepareArgs(method, arguments));
		
	}
	
	
	/**
	 * @see #invokeStaticPublic(Class, String, Object[], Class[])
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokeStaticPublicWithArgs(Class<?> clazz, String methodName, Object ... args) 
			throws NoSuchMethodException, IllegalAccessException,	InvocationTargetException {
		
		Object[] argsArray = ArrayUtils2.nullToEmpty(args, ArrayUtils2.EMPTY_OBJECTS);
		Class<?>[] parameterTypes = ClassUtils.toClassArray(argsArray);
		return invokeStaticPublic(clazz, methodName, argsArray, parameterTypes);
		
	}
	
	/**
	 * Invokes a public static method, packing varargs when needed.
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokeStaticPublic(Class<?> clazz, String methodName, Object [] argsPassed
			, Class<?>[] parameterTypes) 
			throws NoSuchMethodException, IllegalAccessException,	InvocationTargetException {
				
		Object[] args = ArrayUtils2.nullToEmpty(argsPassed, ArrayUtils2.EMPTY_OBJECTS);
		Class<?>[] parameters = ArrayUtils2.nullToEmptyClasses(parameterTypes);
		// Called with a null receiver, so the method found must be static. Otherwise Method.invoke
		// throws NullPointerException.
		Method method = findPublicMethod(clazz, methodName, parameters);
		if(method == null) {
			throw new NoSuchMethodException(MessageBuilder.of(StringDecoder.decode("PVCfW4"), methodName,
					StringDecoder.decode("PVCfWs")).append(clazz.getName()).toString());
		}
		return method.invoke(null, prepareArgs(method, args));
		
	}
	
	/**
	 * Packs the arguments into a varargs array when the method is a varargs method.
	 */
	public static Object[] prepareArgs(Method method, Object[] args) {
		// Non-varargs methods get the array unchanged.
		if(method.isVarArgs()) {
			return wrapVarArgs(args, method.getParameterTypes());
		}
		return args;
	}
	
	public static Object newArray(Class<?> componentType, int length, Integer dimension) {
		// The component type passes through toWrapper. wrapVarArgs converts back with
		// toPrimitiveArray when the component is primitive.
		return Array.newInstance(ClassUtils.toWrapper(componentType), length);
	}
	
	public static Object[] createArgArray(Class<?>[] parameterTypes) {
		return new Object[parameterTypes.length];
	}
	
	public static List newMethodList(Integer key) {
		return new ArrayList<>();
	}
	
	/**
	 * 
	 * @param args
	 * @param parameterTypes
	 * @return
	 */
	public static Object [] wrapVarArgs(Object [] args, Class<?>[] parameterTypes) {
				
		// If the counts match and the last argument is null or exactly the varargs array class,
		// the arguments are already packed and are returned as they are.
		if(args.length == parameterTypes.length) {
 			if(args[args.length - 1] == null || args[args.length - 1].getClass()
 					.equals(parameterTypes[parameterTypes.length - 1])) {
 				return args;
 			}
 		}
 		// pack the trailing arguments into the varargs array
 		
		int varStartIndex = parameterTypes.length - 1;
		// Example: f(String, int...) called with ("a", 1, 2). varStartIndex = 1 and varArgCount =
		// 3 - 2 + 1 = 2, so the result is ["a", int[]{1, 2}]. With ("a") alone, varArgCount is 0
		// and the result is ["a", int[0]].
		Object [] wrapped = (Object[]) createArgArray(parameterTypes);
		// Copies the fixed leading arguments.
		System.arraycopy(args, 0, wrapped, 0, varStartIndex);
 		Class<?> varArrayComponentType = parameterTypes[parameterTypes.length - 1].getComponentType();
 		int varArgCount = args.length - parameterTypes.length + 1;
		Object varArray = newArray(varArrayComponentType, varArgCount, varArgCount);
		System.arraycopy(args, varStartIndex, varArray, 0, varArgCount);
		// Method.invoke needs, for example, an int[] for an int... parameter, not an array of
		// wrappers.
		if(varArrayComponentType.isPrimitive()) {
			varArray = ArrayUtils2.toPrimitiveArray(varArray);
		}
		wrapped[parameterTypes.length - 1] = varArray;
		return wrapped;	
	 }
	
	/**
	 * Invokes a no-argument method resolved to an accessible declaration.
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokeNoArgs(Object instance, String methodName) 
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		
		// Unlike invokeResolved, invokeMethod never packs varargs, so arguments must already match
		// the signature.
		return invokeMethod(instance, methodName, ArrayUtils2.EMPTY_OBJECTS, null);
		
	}
	
	/**
	 * Parameter types are taken from the classes of {@code args}.
	 * @see #invokeMethod(Object, String, Object[], Class[])
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokeWithArgs(Object instance, String methodName, Object ... args) 
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		
		Object[] argsArray = ArrayUtils2.nullToEmpty(args, ArrayUtils2.EMPTY_OBJECTS);
		Class<?>[] parameterTypes = ClassUtils.toClassArray(argsArray);
		return invokeMethod(instance, methodName, argsArray, parameterTypes);
		
	}
	
	/**
	 * Invokes the provided method; varargs are not packed.
	 * This method does not handle any checked exceptions.
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokeMethod(Object instance, String methodName, Object [] args, Class<?>[] parameterTypes) 
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		
		// The instance must be non-null. Its runtime class is used for the lookup.
		Objects.requireNonNull(instance, StringDecoder.decode("PVCfWW"));
		
		Object[] arguments = ArrayUtils2.nullToEmpty(args, ArrayUtils2.EMPTY_OBJECTS);
		Class<?>[] parameters = ArrayUtils2.nullToEmptyClasses(parameterTypes);
		Class<? extends Object> clazz = instance.getClass();
		// Lookup is through getMethodOrNull, then resolveMethod. There is no scored fallback to
		// assignable types as in findPublicMethod or findDeclaredMethod.
		Method method = findMethod(clazz, methodName, parameters);
		if(method == null) {
			throw new NoSuchMethodException(MessageBuilder.of(StringDecoder.decode("PVCfWQ"), methodName,
					StringDecoder.decode("PVCfWz")).append(clazz.getName()).toString());
		} 
		// Arguments are passed as given; a varargs method needs its array already built.
		return method.invoke(instance, arguments);
		
	}
	
	/**
	 * Invokes a static method; varargs are not packed.
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokeStaticMethod(Class<?> clazz, String methodName, Object [] argsPassed
			, Class<?>[] parameterTypes) 
			throws NoSuchMethodException, IllegalAccessException,	InvocationTargetException {
		
		Object[] args = ArrayUtils2.nullToEmpty(argsPassed, ArrayUtils2.EMPTY_OBJECTS);
		Class<?>[] parameters = ArrayUtils2.nullToEmptyClasses(parameterTypes);
		// The same lookup as invokeMethod, but on the given class and with a null receiver, so
		// only static methods can be called.
		Method method = findMethod(clazz, methodName, parameters);
		if(method == null) {
			throw new NoSuchMethodException(MessageBuilder.of(StringDecoder.decode("PVCfWq"), methodName,
					StringDecoder.decode("PVCfWa")).append(clazz.getName()).toString());
		} 
		return method.invoke(null, args);
		
	}
	
	/**
	 * Invokes a static method with parameter types taken from the arguments.
	 * @param clazz - name of the class whose static method needs to invoke.
	 * @param methodName - name whose method needs to be invoked.
	 * @return object instance returned from execution.
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 */
	public static Object invokeStaticWithArgs(Class<?> clazz, String methodName, 
											Object ... argsPassed) throws NoSuchMethodException, 
											IllegalAccessException, InvocationTargetException {
		
		Object[] args = ArrayUtils2.nullToEmpty(argsPassed, ArrayUtils2.EMPTY_OBJECTS);
		// Types are taken from the arguments' runtime classes before the lookup.
		Class<?>[] parameterTypes = ClassUtils.toClassArray(args);
		return invokeStaticMethod(clazz, methodName, args, parameterTypes);
		
	}
	
	/**
	 * This method return score based on types
	 * as higher the score greater is mismatch
	 * and zero means full match, In case of non assignable types function return -1 
	 * 
	 * @param methodTypes - requested argument types
	 * @param signatureTypes - parameter types of the candidate method
	 * @return types score
	 */
	public static int matchScore(Class<?>[] methodTypes, Class<?>[] signatureTypes) {
		
		// Returns -1 for non-assignable types. Callers must filter those out before using the
		// score as a rank.
		if(!ClassUtils.isAssignableAll(methodTypes, signatureTypes, true)) {
			return -1;
		}
		
		int score = 0;
		for(int i = 0; i < methodTypes.length; i++) {
			Class<?> methodParameter = methodTypes[i];
			Class<?> signatureParameter = signatureTypes[i];
			// A null requested type, or an equal one, adds nothing. Example: two requested types,
			// one equal and one assignable under both flags, give 0 + 2 = 2.
			if(methodParameter == null || methodParameter.equals(signatureParameter)) {
				continue;
			}
			// Assignable only when the flag is true costs 1. Any other difference costs 2, even
			// one assignable under both flags.
			if(ClassUtils.isAssignableSingle(methodParameter, signatureParameter, true) 
					&& !ClassUtils.isAssignableSingle(methodParameter, signatureParameter, false)) {
				score++;
			} else {
				score+=2;
			}
		}
		
		return score;
		
	}
	
	/**
	 * Returns the method itself if its declaring class is public, otherwise the same
	 * method from a public interface or, failing that, a public superclass.
	 * @param method
	 * @return
	 */
	public static Method resolveMethod(Method method) {
		
		// An inaccessible method gives null, whatever its class.
		if(!ReflectionUtils.isAccessibleMethod(method)) {
			return null;
		}
		Method underlyingMethod = null;
		Class<?> containingClass = method.getDeclaringClass();
		// A public declaring class lets the method be returned as is. Otherwise an equal method is
		// looked for in public interfaces first, then in a public superclass.
		if(ClassUtils.isPublicClass(containingClass)) {
			return method;
		} 
		String methodName = method.getName();
		Class<?> [] parameters = method.getParameterTypes();
		underlyingMethod = findInterfaceMethod(containingClass, methodName, parameters);
		if(underlyingMethod == null) {
			underlyingMethod = findSuperclassMethod(containingClass, methodName, parameters);
		}
		
		return underlyingMethod;
		
	}
	
	/**
	 * Search method in public interfaces of the class and its superclasses
	 * @param clazz - class where it will look interfaces
	 * @param methodName - method we need find
	 * @return
	 */
	public static Method findInterfaceMethod(Class<?> clazz, String methodName, Class<?> ... parameterTypes) {
		
		Method theMethod = null;
		// Walks the class chain upward. For each public interface, tries a direct lookup and then
		// recurses into that interface's own interfaces. The first hit wins. Non-public interfaces
		// are skipped along with everything they extend.
		while(clazz != null) {
			Class<?>[] implementedInterfaces = clazz.getInterfaces();
			for(Class<?> implementedInterface: implementedInterfaces) {
				if(ClassUtils.isPublicClass(implementedInterface)) {
					
					try {
						return MethodLookup.lookupMethodOrThrow(implementedInterface, methodName, parameterTypes);
					} catch (NoSuchMethodException exp) {
						// For an interface, getSuperclass is null, so this recursion checks only
						// its interfaces and then stops.
						theMethod = findInterfaceMethod(implementedInterface, methodName, parameterTypes);
					}
					
					if(theMethod != null) {
						return theMethod;
					}
					
				}
			}
			// continue with the superclass
			clazz = clazz.getSuperclass();
		}
		return theMethod;
		
	}
	
	/**
	 * Looks the method up in the nearest public superclass
	 * @param clazz
	 * @param methodName
	 * @param parameterTypes
	 * @return
	 */
	public static Method findSuperclassMethod(Class<?> clazz, String methodName, Class<?> ... parameterTypes) {
		
		Class<?> superclass = clazz.getSuperclass();
		Method theMethod = null;
		while(superclass != null) {
			// Stops at the first public superclass even when the method is missing there, giving
			// null rather than searching higher.
			if(ClassUtils.isPublicClass(superclass)) {
				return getMethodOrNull(superclass, methodName, parameterTypes);
			}
			// go to next super class
			superclass = superclass.getSuperclass();
		}
		return theMethod;
		
	}
	
	/**
	 * Returns the interfaces and superclasses of provided class
	 * @param clazz - the class whose hierarchy needs to retrieve
	 * @return hierarchy
	 */
	public static List<Class<?>> getHierarchy(Class<?> clazz) {
		
		// A null class gives null, not an empty list.
		if(clazz == null) {
			return null;
		}
		
		List<Class<?>> hierarchy = new ArrayList<>();
		List<Class<?>> superClasses = ClassUtils.getSuperclasses(clazz);
		List<Class<?>> interfaces = ClassUtils.getAllInterfaces(clazz);
		int iCounter = 0;
		int sCounter = 0;
		while(iCounter < interfaces.size() || sCounter < superClasses.size()) {
			
			Class<?> nextClass = null;
			// interfaces and superclasses alternate, starting with an interface
			if(iCounter < interfaces.size() && (sCounter >= superClasses.size()
					|| sCounter >= iCounter)){
				nextClass = interfaces.get(iCounter);
				iCounter++;
			} else {
				nextClass = superClasses.get(sCounter);
				sCounter++;
			}
			hierarchy.add(nextClass);
		}
		
		return hierarchy;
		
	}
	
	/**
	 * This function finds annotation in method as well as, if requested,
	 * in the same method declared along its class hierarchy.
	 * @param method - the method where it will look annotation
	 * @param annotationClazz - the class of the annotation to search
	 * @param includeHierarchy - whether it will look from other classes if current does not have
	 * @param includeInaccessible - whether it includes private methods or not
	 * @return the annotation, or null
	 */
	public static <A extends Annotation> A findAnnotation(Method method, Class<A> annotationClazz
			, boolean includeHierarchy, boolean includeInaccessible) {
		
		Objects.requireNonNull(method, StringDecoder.decode("PVCfWo"));
		Objects.requireNonNull(annotationClazz, StringDecoder.decode("PVCfW5"));
					
		A annotation = null;
		// Without includeInaccessible, an inaccessible method gives null at once, and its
		// hierarchy is not searched.
		if(!includeInaccessible && !ReflectionUtils.isAccessibleMethod(method)) {
			return annotation;
		}
		
		annotation = method.getAnnotation(annotationClazz);
		// A direct annotation always wins. The hierarchy is searched only when it is absent and
		// includeHierarchy is set.
		if(annotation != null || !includeHierarchy) {
			return annotation;
		}
		
		Class<?> declaringClazz = method.getDeclaringClass();
		List<Class<?>> hierarchy = getHierarchy(declaringClazz);
		// Classes are visited in getHierarchy order, and the first annotated match is returned.
		for(Class<?> clazz: hierarchy) {
			Method overridingMethod = null;
			if(includeInaccessible) {
				// findDeclaredMethod searches each class's own hierarchy too, and may throw
				// IllegalStateException on ambiguity.
				overridingMethod = findDeclaredMethod(clazz, method.getName(), method.getParameterTypes());
			} else {
				overridingMethod = findPublicMethod(clazz, method.getName(), method.getParameterTypes());
			}
			
			if(overridingMethod == null) {
				continue;
			}
			// checks annotation in the overridden methods
			annotation = overridingMethod.getAnnotation(annotationClazz);
			if(annotation != null) {
				break;
			}
		}
		
		return annotation;
		
	}
	
	/**
	 * Finds a public method matching the name and parameter types, resolving it to a
	 * public declaring class or interface when needed, and makes it accessible.
	 * @param refClass - the class to search
	 * @return the matching {@link Method}, or null
	 */
	public static Method findPublicMethod(Class<?> refClass, String methodName, Class<?>... parameterTypes) {
		
		// An exact match is used at once. The scored search below runs only when it fails.
		Method theMethod = getMethodOrNull(refClass, methodName, parameterTypes);
		Method resolvedMethod = null;
		if(theMethod != null) {
			return ReflectionUtils.makeAccessible(theMethod);
		}
		
		// getMethods includes inherited public methods, so candidates can come from any public
		// ancestor.
		List<Method> methods = Stream.of(refClass.getMethods()).filter(currentMethod -> 
			currentMethod.getName().equals(methodName) && ReflectionUtils.matchesParams(currentMethod,
				parameterTypes)
		).collect(Collectors.toList());
				
		// sort the candidates for a stable order
		methods.sort(methodComparator);
		
		// keep the best matching candidate that resolves to an accessible declaration
		for(Method currentMethod: methods) {
			// Candidates that resolve to no accessible declaration are skipped.
			Method tempMethod = resolveMethod(currentMethod);
			if(tempMethod == null) {
				continue;
			}
			// The comparison gives strict improvements only. After sorting, ties keep the earlier
			// candidate, so the result does not depend on getMethods order.
			if(resolvedMethod == null || ReflectionUtils.compare(tempMethod, resolvedMethod, 
					parameterTypes) < 0) {
				resolvedMethod = tempMethod;
			}
		}
		
		if(resolvedMethod != null) {
			ReflectionUtils.makeAccessible(resolvedMethod);
		}
		
		// reject a varargs match whose last argument type is neither the varargs component type
		// nor has it as its direct superclass
		if(resolvedMethod != null && resolvedMethod.isVarArgs() && 
				(resolvedMethod.getParameterTypes().length > 0 
				&& parameterTypes.length >= resolvedMethod.getParameterTypes().length)) {
			
			Class<?>[] varArgType = resolvedMethod.getParameterTypes();
			// Example: for Number... the varargs name is Number. A last argument of Integer is
			// kept because its superclass is Number. String is rejected because its superclass is
			// Object.
			String varArgTypeName = ClassUtils.toWrapper(varArgType[varArgType.length - 1].getComponentType()).getName();
			Class<?> lastParameterType = parameterTypes[parameterTypes.length - 1];
			String lastParameterTypeName = lastParameterType == null? null: lastParameterType.getName();
			// A null last type, or one with no superclass such as an interface or primitive, skips
			// this check.
			String lastParameterSuperTypeName = lastParameterType == null || lastParameterType.getSuperclass() == null? null:
				lastParameterType.getSuperclass().getName();
			if(lastParameterTypeName != null && lastParameterSuperTypeName != null &&
					!varArgTypeName.equals(lastParameterTypeName) && !varArgTypeName.equals(lastParameterSuperTypeName)) {
				resolvedMethod = null;
			}
		}
	
		return resolvedMethod;
		
	}
	
	public static Method findMethod(Class<?> refClass, String methodName, Class<?>... parameterTypes) {
		
		// Only the direct lookup is tried, then mapped to an accessible declaration.
		return resolveMethod(getMethodOrNull(refClass, methodName, parameterTypes));
		
	}
	
	
	/**
	 * Finds a method among the methods declared by the class and its hierarchy,
	 * first by exact parameter types, then by the closest assignable match.
	 * Throws {@link IllegalStateException} if the closest matches are ambiguous
	 * within one declaring class.
	 * 
	 * @param clazz
	 * @param methodName
	 * @param parameterTypes
	 * @return the method data
	 */
	public static Method findDeclaredMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
		
		// A null class throws NullPointerException. The method name is checked by Checks.require.
		Objects.requireNonNull(clazz, StringDecoder.decode("PVCfWc"));
		Checks.require(methodName, StringDecoder.decode("PVCfWt"));
		
		// The class's own declared methods come first in the list, ahead of those from its
		// hierarchy. Exact matches and tie-breaks below rely on that order.
		List<Method> methods = Stream.of(clazz.getDeclaredMethods()).filter(method -> 
			method.getName().equals(methodName)).collect(Collectors.toList());
		// obtain methods from the class hierarchy
		
		getHierarchy(clazz).stream().map(new DeclaredMethodsFunction(0)).flatMap(new MethodStreamFunction(0)).filter(currentMethod -> 
			currentMethod.getName().equals(methodName)).forEach(methods::add);
		
		for(Method method: methods) {
			// The first exact match wins, so a method declared on clazz shadows one with the same
			// signature higher up.
			if(Arrays.deepEquals(method.getParameterTypes(), parameterTypes)) {
				return method;
			}
		}
		
		// group the assignable candidates by match score; the lowest score is the closest match
		Map<Integer, List<Method>> possibleMethodsMap = new TreeMap<>();
		methods.stream().filter(method -> {			
			return ClassUtils.isAssignableAll(parameterTypes, method.getParameterTypes(), true);
			
		}).forEach(method -> {
			
			Integer score = matchScore(parameterTypes, method.getParameterTypes());
			List<Method> possibleMethods = possibleMethodsMap.computeIfAbsent(score, new ArrayListFactory(0));
			possibleMethods.add(method);
			
		});
		
		if(possibleMethodsMap.isEmpty()) {
			return null;
		}
		
		// Methods with the lowest score, in list order.
		List<Method> possibleMethods = possibleMethodsMap.values().iterator().next();
		
		if(possibleMethods.size() == 1) {
			return possibleMethods.get(0);
		} else {
			
			// Only the first two tied candidates are compared. A tie within one declaring class is
			// an error. A tie across classes resolves to the earlier candidate.
			if(Objects.equals(possibleMethods.get(0).getDeclaringClass(), possibleMethods.get(1).getDeclaringClass())) {
				
				Object[] messageArgs = new Object[3];
				StringBuilder signature = QueryBuilder.begin(methodName);
				Stream<String> parameterNames = Stream.of(parameterTypes).map(new ClassNameFunction(0));
				String prefix = StringDecoder.decode("PVCfWj");
				String suffix = StringDecoder.decode("PVCfW7");
				String delimiter = StringDecoder.decode("PVCfWv");
				messageArgs[0] = signature.append(parameterNames.collect(Collectors.joining(delimiter, prefix, suffix))).toString();
				messageArgs[1] = clazz.getName();
				messageArgs[2] = possibleMethods.stream().map(new MethodStringifier(0))
						.collect(Collectors.joining(delimiter, StringDecoder.decode("PVCfWC"), StringDecoder.decode("PVCfWh")));
				String message = String.format(StringDecoder.decode("PVCfQF"), messageArgs);
				throw new IllegalStateException(message);
				
			} else {
				return possibleMethods.get(0);
			}
			
		}
				
	}
	
	/**
	 * Helper to safely get method or return null if method does not exists
	 * @param clazz
	 * @param methodName
	 * @param parameterTypes
	 * @return
	 */
	public static Method getMethodOrNull(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
		
		// NoSuchMethodException and SecurityException both give null, so callers cannot tell them
		// apart.
		try {
			return MethodLookup.getMethod(clazz, methodName, parameterTypes);
		} catch (NoSuchMethodException | SecurityException exp) {
		}
		return null;
		
	}
	
	/**
	 * @see #collectAnnotatedMethods(Class, Class, boolean, boolean)
	 */
	public static List<Method> listAnnotatedMethods(Class<?> clazz,
			Class<? extends Annotation> annotation) {
		
		return collectAnnotatedMethods(clazz, annotation, false, false);
		
	}
	
	/**
	 * Returns the methods carrying the annotation in the class and, if requested,
	 * in its hierarchy.
	 * @param clazz - The class where we need to find the annotation.
	 * @param annotation - the annotation we want to find
	 * @param includeHierarchy - whether to include the hierarchy or not
	 * @param includeInaccessible - include private and protected methods or not
	 * @return list of the annotated methods
	 */
	public static List<Method> collectAnnotatedMethods(Class<?> clazz,
			Class<? extends Annotation> annotation, 
			boolean includeHierarchy, boolean includeInaccessible) {
				
		Objects.requireNonNull(clazz, StringDecoder.decode("PVCfQV"));
		Objects.requireNonNull(annotation, StringDecoder.decode("PVCfQP"));
		
		List<Class<?>> hierarchy;
		if(includeHierarchy) {
			// getHierarchy gives a new list here, so inserting clazz at the front does not alter
			// shared state.
			hierarchy = getHierarchy(clazz);
		} else {
			hierarchy = new ArrayList<>();
		}
		hierarchy.add(0, clazz);
		List<Method> annotatedMethods = new ArrayList<>();		
		hierarchy.forEach(superClass -> {
			// With includeInaccessible, only each class's own declared methods are read. Otherwise
			// getMethods includes inherited public ones, so with the hierarchy an inherited method
			// can appear once per class that exposes it.
			Stream.of(includeInaccessible? superClass.getDeclaredMethods(): superClass.getMethods())
					.filter(method -> method.isAnnotationPresent(annotation))
					.forEachOrdered(annotatedMethods::add);
		});
		
		return annotatedMethods;
		
	}
	
	/**
	 * @see #annotatedMethodsArray(Class, Class, boolean, boolean)
	 */
	public static Method[] annotatedMethodsOf(Class<?> clazz, 
			Class<? extends Annotation> annotationClass) {
		
		return annotatedMethodsArray(clazz, annotationClass, false, false);
			
	}
	
	/**
	 * Returns an array of the annotated methods present in the class.
	 * @param clazz - The class where we need to find the annotation.
	 * @param annotation - the annotation we want to find
	 * @param inHierarchy - whether to include the hierarchy or not
	 * @param includeInaccessible - include private and protected methods or not
	 * @return array of the annotated methods
	 */
	public static Method[] annotatedMethodsArray(Class<?> clazz, 
			Class<? extends Annotation> annotation, boolean inHierarchy, boolean includeInaccessible) {
		
		List<Method> methods = collectAnnotatedMethods(clazz, annotation, inHierarchy, includeInaccessible);
		return methods.toArray(ArrayUtils2.EMPTY_METHODS);
		
	}
	
	/**
	 * Returns the method followed by the matching methods found higher in the
	 * filtered hierarchy of its declaring class.
	 * @param method
	 * @param filter
	 * @return
	 */
	public static Set<Method> getOverridingMethods(Method method, ClassUtils.ClassFilter filter) {

		Objects.requireNonNull(method, StringDecoder.decode("PVCfQY"));

		// Insertion order keeps the given method first. The set drops repeats found through
		// several ancestors.
		Set<Method> methods = new LinkedHashSet<Method>();
		methods.add(method);

		Class<?> targetType = method.getDeclaringClass();
		Class<?>[] parameterTypes = method.getParameterTypes();
		Class<?> current;
		// The filtered hierarchy must start with the declaring class and be non-empty, because its
		// first element is skipped unchecked.
		Iterator<Class<?>> iterator = ClassUtils.getHierarchyFiltered(targetType, filter).iterator();

		// Skip the declaring class
		iterator.next();

		while (iterator.hasNext()) {

			current = iterator.next();
			Method overriding = findPublicMethod(current, method.getName(), parameterTypes);

			if (overriding == null) {
				continue;
			}

			// Identical erased parameter types count as an override directly.
			if (Arrays.equals(overriding.getParameterTypes(), parameterTypes)) {
				methods.add(overriding);
				continue;
			}

			// Otherwise generic parameters are resolved against targetType's type arguments. For
			// example, a T parameter matches String when T resolves to String.
			Map<TypeVariable<?>, Type> resolvedTypes = TypeResolver.getTypeArguments(targetType,
					overriding.getDeclaringClass());

			Type[] genericParameterTypes = method.getGenericParameterTypes();
			Type[] overridingGenericParameterTypes = overriding.getGenericParameterTypes();
			boolean matchesGenerics = true;

			for (int i = 0; i < parameterTypes.length; i++) {

				Type resolvedType1 = TypeResolver.resolveParameter(resolvedTypes, genericParameterTypes[i]);
				Type resolvedType2 = TypeResolver.resolveParameter(resolvedTypes,
						overridingGenericParameterTypes[i]);

				if (!TypeResolver.typesEqual(resolvedType1, resolvedType2)) {
					matchesGenerics = false;
					break;
				}
			}

			if (matchesGenerics) {
				methods.add(overriding);
			}
		}

		return methods;

	}
	
	/**
	 * Orders methods by their string form, giving a stable order for choosing among candidates.
	 */
	public static final Comparator<Method> methodComparator = Comparator.comparing(new MethodStringifier(0));

}
