/*
 * Invocation handler for a dynamic proxy that routes each interface call to a Retrofit service,
 * created on first use. Calls returning Observable or Single are wrapped in defer, so neither the
 * service is created nor the method run until subscription, and each subscription calls it again.
 * Any other return type invokes the method at once.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import retrofit2.Retrofit;

public class RxServiceProxy implements InvocationHandler {

	public Retrofit retrofit;
	
	public Class<?> serviceClass;
	
	public Object service;
	
	public RxServiceProxy(Retrofit retrofit, Class<?> serviceClass) {
		this.retrofit = retrofit;
		this.serviceClass = serviceClass;
	}
			
	@Override
	public Object invoke(Object proxy, Method method, @Nullable Object[] args) throws Throwable {
		// Rx return types are deferred so the service call runs on subscription
		if (method.getReturnType() == Observable.class) {
			return Observable.defer(() -> invokeObservable(method, args));
		} else if (method.getReturnType() == Single.class) {
			return Single.defer(() -> invokeSingle(method, args));
		} else {
			// method.invoke wraps anything the service throws in InvocationTargetException, which
			// leaves this method unwrapped.
			return method.invoke(getService(), args);
		}
	}
	
	private ObservableSource invokeObservable(Method method, Object[] args) throws Exception {
		return ((Observable)method.invoke(getService(), args));
	}
	
	private SingleSource invokeSingle(Method method, Object[] args) throws Exception {
		return ((Single) method.invoke(getService(), args));
	}
	
	public final Object getService() {
		// Created by the first call that needs it, then reused for every later call.
		if (this.service == null) {
			service = retrofit.create(this.serviceClass);
		}
		
		return this.service;
	}
	
}
