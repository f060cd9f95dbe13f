/*
 * Binding callback that reports a result back to a p_2 client held weakly, so once the client is
 * collected each report returns at once.
 */
package api.connection;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.common.internal.b0_2;
import com.google.android.gms.common.internal.e;

import java.lang.ref.WeakReference;

/**
 * Service Binding Callback
 */
public final class ServiceBindingCallback implements e.c {

	private final WeakReference<p_2> clientRef;

	private final a_2<?> api;

	/**
	 * Read by ConnectClientsTask through getAutoResolve to choose which list an API joins.
	 */
	private final boolean autoResolve;

	public ServiceBindingCallback(p_2 client, a_2<?> api, boolean autoResolve) 
	{
		clientRef = new WeakReference(client);
		this.api = api;
		this.autoResolve = autoResolve;
	}

	@Override
	public final void a(@NonNull ConnectionResult result) 
	{
		p_2 client = (p_2)clientRef.get();
		if (client == null)
			return;
		// b0_2.r gets whether the current looper is the one from p_2.x(client), plus the message
		// naming the thread required.
		b0_2.r(Looper.myLooper() == p_2.x(client).p.r(),
				"onReportServiceBinding must be called on the GoogleApiClient handler thread");
		p_2.v(client).lock();
		try {
			if (!p_2.h(client, 0))
				return;
			if (!result.l())
				p_2.e(client, result, api, autoResolve);
			if (p_2.I(client))
				p_2.H(client);
		} finally {
			p_2.v(client).unlock();
		}
	}

	public static boolean getAutoResolve(ServiceBindingCallback binding)
	{
		return binding.autoResolve;
	}
}
