package com.telvotra.aipb.frame;

import com.e.a.b.b_2;

public class BaseModel implements b_2 {

}
