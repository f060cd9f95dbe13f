/*
 * Worker-thread task that checks availability for a map of APIs and then starts each one. It sorts
 * the keys into two lists, checks them with o_2.b, and on a nonzero status posts a
 * ConnectionErrorTask and stops. Otherwise it may connect C's object, then walks the map again,
 * either posting a BindingErrorTask or calling m with that API's callback.
 */
package api.connection;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.a_2.f;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.common.internal.o_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

/**
 * Connect Clients Task
 */
public final class ConnectClientsTask extends ClientTask 
{
	private final Map<f, ServiceBindingCallback> callbacksByApi;
	
	public final p_2 client;
	
	public ConnectClientsTask(p_2 client, Map paramMap) 
	{
		super(client, null);
		this.client = client;
		callbacksByApi = paramMap;
	}

	@Override
	@WorkerThread
	@GuardedBy("mLock")
	public final void execute() 
	{
		o_2 clientLibraryUtils = new o_2(p_2.r(client));
		List<f> unsupportedApis = new ArrayList();
		List<f> supportedApis = new ArrayList();
		Iterator iterator = callbacksByApi.keySet().iterator();
		while (iterator.hasNext()) 
		{
			f apiClient = (f)iterator.next();
            // A key joins the first list only when o() is true and its callback has autoResolve
            // off, so such keys need a non-null callback in the map.
            if (apiClient.o() && !ServiceBindingCallback.getAutoResolve(callbacksByApi.get(apiClient)))
    		{
				unsupportedApis.add(apiClient);
    			continue;
          	}
			supportedApis.add(apiClient);
		} 
		// Starting at -1 means an empty map leaves both lists empty and reaches the error path
		// with status -1.
		int statusCode = -1;
		if (!unsupportedApis.isEmpty()) 
		{
			// every one of these must be available
			Iterator iterator1 = unsupportedApis.iterator();
			while (iterator1.hasNext()) 
			{
				f apiClient = (f)iterator1.next();
				// The first nonzero status ends the loop, so the result is 0 only if every API in
				// this list returned 0.
				statusCode = clientLibraryUtils.b(p_2.a(client), apiClient);
				if (statusCode != 0)
					break;
			} 
		} else {
			// one available client is enough
			Iterator iterator1 = supportedApis.iterator();
			while (iterator1.hasNext()) 
			{
				f apiClient = (f)iterator1.next();
				statusCode = clientLibraryUtils.b(p_2.a(client), apiClient);
				// Here the first 0 wins; statuses 2, 0, 5 stop at the second API, while all
				// nonzero keep the last status seen.
				if (statusCode == 0)
					break;
				}
            }
		if (statusCode != 0) 
		{
			ConnectionResult result = new ConnectionResult(statusCode, null);
			p_2.x(client).o(new ConnectionErrorTask(this, client, result));
			return;
		} 
		if (p_2.B(client) && p_2.C(client) != null) 
			p_2.C(client).connect(); 
		iterator = callbacksByApi.keySet().iterator();
		while (iterator.hasNext()) 
		{
			f apiClient = (f)iterator.next();
			ServiceBindingCallback callback = callbacksByApi.get(apiClient);
          	// o_2.b is called again here, and only for keys with o() true, so this result can
          	// differ from the first pass.
          	if (apiClient.o() && clientLibraryUtils.b(p_2.a(client), apiClient) != 0) {
				p_2.x(client).o(new BindingErrorTask(this, client, callback));
			} else {
				apiClient.m(callback); 
			} 		
        }
    }
}
