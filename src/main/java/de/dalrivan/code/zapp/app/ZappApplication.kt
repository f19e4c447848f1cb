package de.dalrivan.code.zapp.app

import android.app.Application

class ZappApplication : Application()
