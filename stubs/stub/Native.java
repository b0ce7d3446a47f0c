package stub;

import java.util.HashMap;
import java.util.Map;

/*
	Stand-in for the maker's native libraries: the state that an object's handle maps to, with what every class
	that has them shares, its properties and its licence.
*/
public class Native
{
	// The object of the project's classes that the current call was made on
	public Object self;
	public final Map<String, Object> properties = new HashMap<>();
	private com.elsania.signature.Licence licence;

	public com.elsania.signature.Licence licence()
	{
		return licence != null ? licence : new com.elsania.signature.Licence();
	}

	public void licence(com.elsania.signature.Licence value)
	{
		licence = value;
	}

	public void licence(String key)
	{
		licence = new com.elsania.signature.Licence();
		licence.setLicence(key);
	}

	/*
		Whether this object's licence, else that of the object other, verifies: none does here.
	*/
	public boolean licensed(Object other)
	{
		Native fallback = Dispatcher.state(other);
		return (licence != null || fallback == null ? licence() : fallback.licence()).isValid();
	}

	/*
		A capture into sigCtl: 0 captured, 1 error, 2 not licensed. No licence verifies here, and there is no pad
		to capture from.
	*/
	public int capture(Object sigCtl)
	{
		if (sigCtl == null)
			return 1;
		return licensed(sigCtl) ? 1 : 2;
	}
}
